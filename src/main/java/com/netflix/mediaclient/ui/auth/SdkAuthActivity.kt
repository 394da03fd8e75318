/*
 * Sign-in screen: the fields are checked here, then passed to the view model, whose events drive
 * the screen. The button is disabled only while loading; Close opens the profile gate and finishes
 * this screen, and an error shows a message picked by status code with the code beneath.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R

/**
 * Sign-in with login id and password; success opens the profile gate.
 */
class SdkAuthActivity : SdkBaseActivity() {

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_activity)
        // The provider keeps this view model across configuration changes, so a sign-in in
        // progress still reports back after rotation.
        val viewModel = ViewModelProvider(this, SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        val loginId = findViewById<EditText>(R.id.login_id)!!
        val password = findViewById<EditText>(R.id.password)!!
        val signIn = findViewById<Button>(R.id.sign_in)!!
        val error = findViewById<TextView>(R.id.sign_in_error)!!

        signIn.setOnClickListener {
            // A login id of only spaces counts as empty; a password of only spaces is still sent.
            if (loginId.text.isBlank() || password.text.isEmpty()) {
                error.setText(R.string.sign_in_empty_field)
            } else {
                viewModel.signIn(loginId.text.toString(), password.text.toString())
            }
        }
        viewModel.navigateTo.observe(this) { event ->
            signIn.isEnabled = event != SdkAuthViewModel.Event.ShowLoading
            when (event) {
                SdkAuthViewModel.Event.Close -> {
                    ProfilesGateActivity.startProfilesGatesActivity(this)
                    finish()
                }
                is SdkAuthViewModel.Event.ShowError -> error.text = errorText(event.status)
                else -> {}
            }
        }
    }

    /**
     * Example: an incorrect-password status gives that message and, on a new line, its code; any
     * other code gives the general failure, and a null status prints its code as null.
     */
    private fun errorText(status: Status?): String {
        val code = status?.errorCode()
        val text = when (code) {
            StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD -> R.string.sign_in_incorrect_password
            StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID -> R.string.sign_in_incorrect_login_id
            else -> R.string.sign_in_failed
        }
        return "${getString(text)}${StringUtils.NEWLINE}${getString(R.string.error_code, "${code?.value()}")}"
    }

    companion object {
        /**
         * NEW_TASK lets a non-activity context start this screen.
         */
        fun startSdkAuthActivity(context: Context) {
            context.startActivity(Intent(context, SdkAuthActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
