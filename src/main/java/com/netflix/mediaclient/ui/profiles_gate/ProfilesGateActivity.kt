/*
 * Starts and hosts the profile picker: onCreate shows a non-cancellable ProfilesGateDialogFragment
 * once and subscribes to the navigation events of an SdkAuthViewModel scoped to this activity. The
 * dialog fragment gets the same view model from the activity, so a profile picked there raises
 * events handled here, which finish the activity, open the PIN dialog for that profile or show an
 * error dialog.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R

/**
 * Profile Gate Activity
 * Hosts the dialog in which the user picks a profile.
 */
class ProfilesGateActivity : SdkBaseActivity() {

    private lateinit var viewModel: SdkAuthViewModel

    companion object {
        const val TAG = "ProfilesGateActivity"
        const val EXTRA_REASON = "reason"


        fun startProfilesGatesActivity(context: Context, reason: ProfileGateReason? = null) {
            with(Intent(context, ProfilesGateActivity::class.java)) {
                // Required when the given context is not an activity, such as an application or
                // service context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (reason != null)
                    // The enum name is stored so onCreate can turn it back with valueOf; without
                    // the extra the reason falls back to unknown.
                    putExtra(EXTRA_REASON, reason.name)
                context.startActivity(this)
            }
        }
    }

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        viewModel.navigateTo.observe(this) { handleEvent(it) }

        // Fetch the reason
        val reason = intent?.getStringExtra(EXTRA_REASON)?.run {
            ProfileGateReason.valueOf(this)
        } ?: ProfileGateReason.unknown
        // After a configuration change the fragment manager restores the existing dialog, so a new
        // one is added only when none is found under its tag.
        if (supportFragmentManager.findFragmentByTag(ProfilesGateDialogFragment.TAG) == null) {
            val dialog = ProfilesGateDialogFragment()
            // Back presses and outside touches cannot dismiss it, so the picker stays up until an
            // event closes the activity.
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, ProfilesGateDialogFragment.TAG)
        }
    }

    private fun handleEvent(event: SdkAuthViewModel.Event) {
        when (event) {
            SdkAuthViewModel.Event.Close -> finish()

            is SdkAuthViewModel.Event.ShowPinDialog -> event.profile.run {
                val pinFragment = ProfilePinDialogFragment.newInstance(this.profileGuid)
                pinFragment.show(supportFragmentManager, "ProfilePinDialogFragment_TAG")
            }

            is SdkAuthViewModel.Event.ShowError -> {
                // The profile switch authentication failure gets a login-required dialog whose
                // message is the membership-changed text, a newline and the formatted error code,
                // and whose OK action kills the app; any other error shows the generic
                // profile-switch message.
                if (event.status != null && event.status!!.errorCode() == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR) {
                    displayServiceAgentDialog(getString(R.string.error_title_login_required),
                        "${getString(R.string.nflx_membership_changed_error)}${StringUtils.NEWLINE}${
                            getString(
                                R.string.error_code,
                                "${StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR.value()}"
                            )
                        }", getString(R.string.label_ok), Runnable { killAppForLogin() }, false
                    )
                } else {
                    displayServiceAgentDialog(
                        getString(R.string.nflx_switch_profile_error),
                        null,
                        true
                    )
                }
            }

            else -> {}
        }
    }

    private fun killAppForLogin() {
        killApp("Log in required")
    }
}
