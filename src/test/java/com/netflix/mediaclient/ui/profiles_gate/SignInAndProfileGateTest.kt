/*
 * Drives the sign-in screen and the profile gate through their activities with Robolectric against
 * the running sign-in service. signInScreen builds the activity from the intent that
 * showLoginPasswordUi starts, and gate signs in, opens the gate and collects its profile views in
 * child order. The tests cover a good and a wrong sign-in, a plain and a pin-locked profile
 * switch, and an authorization error that asks to sign in again. Replies come from the agent's
 * thread, so each step waits by pumping the main looper.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.netflix.mediaclient.StandInTest
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SignInAndProfileGateTest : StandInTest() {
    private val application = RuntimeEnvironment.getApplication()

    private fun signInScreen(sdk: GameAppContext): SdkAuthActivity {
        sdk.sdkUiApi.showLoginPasswordUi()
        // Taking the next started intent consumes it, so later checks of nextStartedActivity see
        // only activities started afterwards.
        return Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
    }

    private fun SdkAuthActivity.submit(loginId: String, password: String) {
        findViewById<EditText>(R.id.login_id)!!.setText(loginId)
        findViewById<EditText>(R.id.password)!!.setText(password)
        // The result shows either in the sign-in error text or by the screen finishing.
        findViewById<View>(R.id.sign_in)!!.performClick()
    }

    private fun SdkAuthActivity.error() = findViewById<TextView>(R.id.sign_in_error)!!.text.toString()

    @Test
    fun signInOpensTheProfileGate() {
        val sdk = startSdk()
        val screen = signInScreen(sdk)
        screen.submit(LOGIN_ID, PASSWORD)
        waitFor { screen.isFinishing }
        assertTrue(sdk.userAgent.isUserLoggedIn)
        // A good sign-in finishes this screen and starts the profile gate.
        assertEquals(ProfilesGateActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheFailureAndEmptyFieldSendsNothing() {
        val sdk = startSdk()
        val screen = signInScreen(sdk)
        screen.submit(LOGIN_ID, "")
        // An empty password is caught on the screen: the error shows at once with no wait and the
        // button stays enabled.
        assertEquals(screen.getString(R.string.sign_in_empty_field), screen.error())
        assertTrue(screen.findViewById<View>(R.id.sign_in)!!.isEnabled)

        screen.submit(LOGIN_ID, "wrong")
        // The error text starts with the incorrect-password message and may carry more after it.
        waitFor { screen.error().startsWith(screen.getString(R.string.sign_in_incorrect_password)) }
        assertFalse(screen.isFinishing)
        assertFalse(sdk.userAgent.isUserLoggedIn)
        // Null because no activity was started after the sign-in screen's own intent was taken.
        assertNull(shadowOf(application).nextStartedActivity)
    }

    private fun gate(sdk: GameAppContext): Pair<FragmentActivity, List<ProfileView>> {
        signIn(sdk)
        sdk.sdkUiApi.showProfileGate(com.netflix.mediaclient.ui.api.ProfileGateReason.unknown)
        val activity = Robolectric.buildActivity(ProfilesGateActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        // Runs posted work so the gate's dialog fragment has created its view before it is looked
        // up by tag.
        ShadowLooper.idleMainLooper()
        val root = activity.supportFragmentManager.findFragmentByTag(ProfilesGateDialogFragment.TAG)!!.requireView()
        val layout = root.findViewById<ViewGroup>(R.id.constraint_layout_root)!!
        // Only ProfileView children are kept, which leaves out the Flow helper and any other
        // views; order follows the layout's children.
        return activity to (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<ProfileView>()
    }

    @Test
    fun gateListsProfilesAndSwitchesToAPlainOne() {
        val sdk = startSdk()
        val (activity, views) = gate(sdk)
        assertEquals(listOf("Robin", "Jordan", "Kiddo", "Sam"), views.map { it.profileName.text.toString() })
        // Only the fourth profile, Sam, shows its pin lock; the others are INVISIBLE, not GONE.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE), views.map { it.pinLock.visibility })

        views[1].performClick()
        waitFor { activity.isFinishing }
        assertEquals("P-PLAIN", sdk.userAgent.currentProfileGuid)
    }

    @Test
    fun lockedProfileAsksForPinThenSwitches() {
        val sdk = startSdk()
        val (activity, views) = gate(sdk)
        // Clicking the locked profile opens a pin dialog fragment; single fails unless exactly one
        // exists.
        views[3].performClick()
        ShadowLooper.idleMainLooper()
        val pinDialog = activity.supportFragmentManager.fragments.filterIsInstance<ProfilePinDialogFragment>().single()
        val pinView = pinDialog.requireView()
        val enterPin = { pin: String ->
            pinView.findViewById<EditText>(R.id.pin_entry)!!.setText(pin)
            pinView.findViewById<View>(R.id.pin_submit)!!.performClick()
        }

        enterPin("1111")
        // A wrong pin fills the dialog's error text and leaves the gate open.
        waitFor { pinView.findViewById<TextView>(R.id.pin_error)!!.text.isNotEmpty() }
        assertFalse(activity.isFinishing)

        enterPin("2468")
        waitFor { activity.isFinishing }
        // The right pin switches to P-LOCKED and the gate finishes.
        assertEquals("P-LOCKED", sdk.userAgent.currentProfileGuid)
    }

    @Test
    fun authErrorOnSwitchAsksToSignInAgain() {
        val sdk = startSdk()
        val (activity, views) = gate(sdk)
        // With the session ended at the service, the switch to Jordan's profile fails with an auth
        // error.
        endServerSession()
        views[1].performClick()
        waitFor { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.error_title_login_required),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The alert asks the user to sign in again while the current profile stays the owner's.
        assertEquals("P-OWNER", sdk.userAgent.currentProfileGuid)
        (dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Pressing the positive button finishes the gate once posted work runs.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
