/*
 * Menu settings page: it asks its view model for profiles and ESN on creation, and for profiles
 * again on connectivity change, redraws the profile rows from the observed list, and turns
 * navigation events into finishing the host activity, error text or a PIN prompt. A profile tap
 * goes to the one-argument selectProfile; the PIN dialog sends the guid and typed PIN to the
 * two-argument one.
 */
package com.netflix.mediaclient.ui.menu

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R

/**
 * The menu settings: profiles to switch to, ESN, versions and sign-out.
 */
class MenuFragment : Fragment() {

    private lateinit var viewModel: MenuSettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.menu_fragment, container, false)
        // Scoped to this fragment, so the view model lives as long as the fragment, not the host
        // activity.
        viewModel = ViewModelProvider(this, MenuSettingsViewModelFactory())[MenuSettingsViewModel::class.java]
        val profiles = root.findViewById<LinearLayout>(R.id.menu_profiles)!!
        val esn = root.findViewById<TextView>(R.id.menu_esn)!!
        val error = root.findViewById<TextView>(R.id.menu_error)!!

        root.findViewById<TextView>(R.id.menu_versions)!!.text =
            getString(R.string.menu_versions, viewModel.ngpVersion, viewModel.getGameAppVersion(requireContext()))
        root.findViewById<View>(R.id.menu_sign_out)!!.setOnClickListener { viewModel.logout() }

        viewModel.profiles.observe(viewLifecycleOwner) { list ->
            profiles.removeAllViews()
            list.forEach { profiles.addView(profileView(it)) }
        }
        viewModel.esn.observe(viewLifecycleOwner) { esn.text = getString(R.string.menu_esn, it) }
        viewModel.navigateTo.observe(viewLifecycleOwner) { event ->
            when (event) {
                MenuSettingsViewModel.Event.Close -> activity?.finish()
                is MenuSettingsViewModel.Event.ShowLogoutError ->
                    error.text = errorText(event.message ?: getString(R.string.sign_out_error), event.status)
                is MenuSettingsViewModel.Event.ShowProfileSwitchError ->
                    error.text = errorText(getString(R.string.nflx_switch_profile_error), event.status)
                is MenuSettingsViewModel.Event.ShowPinDialog -> showPinDialog(event.profile)
                else -> {}
            }
        }
        viewModel.fetchProfilesList()
        viewModel.fetchEsn()
        return root
    }

    /**
     * Only the profile list is refreshed; the ESN is not fetched again. Calling this before
     * onCreateView has set the view model throws, as the lateinit field is still unset.
     */
    fun onNetworkChange() {
        viewModel.fetchProfilesList()
    }

    private fun profileView(profile: UserProfile) = ProfileView(requireContext()).apply {
        avatar.showImage(profile.avatarUrl)
        profileName.text = profile.profileName
        // INVISIBLE rather than GONE keeps the lock's space in the row.
        pinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.INVISIBLE
        // The current profile is marked.
        isSelected = profile.profileGuid == viewModel.currentProfile?.profileGuid
        setBackgroundResource(R.drawable.profile_background)
        setOnClickListener { viewModel.selectProfile(profile) }
    }

    /**
     * Example: a switch failure shows the switch error text, a new line, then the error code line
     * filled with the status code's value.
     */
    private fun errorText(text: String, status: Status) =
        "$text${StringUtils.NEWLINE}${getString(R.string.error_code, "${status.errorCode().value()}")}"

    private fun showPinDialog(profile: UserProfile) {
        val pin = EditText(requireContext()).apply {
            // Numeric keypad with the typed digits masked.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.profile_pin_title)
            .setView(pin)
            .setPositiveButton(R.string.label_ok) { _, _ -> viewModel.selectProfile(profile.profileGuid, pin.text.toString()) }
            .show()
    }

    companion object {
        fun newInstance() = MenuFragment()
    }
}
