/*
 * Checks the menu settings screen after sign-in: its profile list, device id and versions, profile
 * switching, sign-out and the handling of a refused sign-out. Each test goes through menu, which
 * sets the device id, starts and signs in the SDK, and only then builds the screen. Clicks start
 * requests whose replies come back on the agent's thread, so the tests wait for the screen to
 * finish or for an error text.
 */
package com.netflix.mediaclient.ui.menu

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.widget.LinearLayout
import android.widget.TextView
import com.netflix.mediaclient.StandInTest
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MenuSettingsTest : StandInTest() {

    private fun menu(): Pair<GameAppContext, NetflixMenuSettingsActivity> {
        val application = RuntimeEnvironment.getApplication()
        // Set before startSdk because the SDK reads ANDROID_ID when it starts and passes it to the
        // MSL agent as the esn; the screen then shows ESN: test-device.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val sdk = startSdk()
        signIn(sdk)
        return sdk to Robolectric.buildActivity(NetflixMenuSettingsActivity::class.java).setup().get()
    }

    private fun NetflixMenuSettingsActivity.profiles(): List<ProfileView> {
        val list = findViewById<LinearLayout>(R.id.menu_profiles)!!
        // Every child of the list is cast to ProfileView, so any other child would throw.
        return (0 until list.childCount).map { list.getChildAt(it) as ProfileView }
    }

    private fun NetflixMenuSettingsActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun listsNonKidsProfilesEsnAndVersionsAndSwitchesProfile() {
        val (sdk, screen) = menu()
        val profiles = screen.profiles()
        // Three names, where the profile gate in its own test lists Kiddo between Jordan and Sam;
        // this screen leaves it out.
        assertEquals(listOf("Robin", "Jordan", "Sam"), profiles.map { it.profileName.text.toString() })
        // Only the current profile, the owner's Robin, is selected.
        assertEquals(listOf(true, false, false), profiles.map { it.isSelected })
        assertEquals("ESN: test-device", screen.text(R.id.menu_esn))
        // Only the start of the versions text is fixed; the game part follows it.
        assertTrue(screen.text(R.id.menu_versions).startsWith("SDK ${MenuRepository.SDK_VERSION}, game "))

        profiles[1].performClick()
        // Clicking Jordan's entry switches profile, and the screen finishes once the reply
        // arrives.
        waitFor { screen.isFinishing }
        assertEquals("P-PLAIN", sdk.userAgent.currentProfileGuid)
    }

    @Test
    fun signOutSignsTheUserOutAndCloses() {
        val (sdk, screen) = menu()
        screen.findViewById<View>(R.id.menu_sign_out)!!.performClick()
        waitFor { screen.isFinishing }
        assertFalse(sdk.userAgent.isUserLoggedIn)
    }

    @Test
    fun refusedSignOutShowsItsReasonAndStays() {
        val (sdk, screen) = menu()
        // Ending the session at the service first makes the sign-out click refused.
        endServerSession()
        screen.findViewById<View>(R.id.menu_sign_out)!!.performClick()
        waitFor { screen.text(R.id.menu_error).isNotEmpty() }
        assertTrue(screen.text(R.id.menu_error).startsWith("NO_ACTIVE_SESSION"))
        assertFalse(screen.isFinishing)
        // On refusal the screen stays open with the reason at the start of its error text, and the
        // user is still signed in locally.
        assertTrue(sdk.userAgent.isUserLoggedIn)
    }

    @Test
    fun networkChangeRefreshesProfilesAndLockedProfileAsksForPin() {
        val (sdk, screen) = menu()
        var switched = false
        sdk.userAgent.switchProfile("P-PLAIN", null) { _, _ -> switched = true }
        waitFor { switched }
        // A connectivity broadcast makes the screen reload its profiles, so the selection moves
        // from Robin to Jordan after the earlier switch.
        screen.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false, true, false), screen.profiles().map { it.isSelected })

        screen.profiles()[2].performClick()
        // Sam's entry is locked, so its click opens an AlertDialog whose custom panel's first
        // child is the pin field; 2468 then switches to P-LOCKED.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.findViewById<View>(androidx.appcompat.R.id.custom) as ViewGroup).getChildAt(0).let { (it as EditText).setText("2468") }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.isFinishing }
        assertEquals("P-LOCKED", sdk.userAgent.currentProfileGuid)
    }
}
