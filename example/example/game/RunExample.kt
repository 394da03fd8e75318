/*
 * Drives GameActivity and the sign-in and profile screens the SDK starts for it under
 * Robolectric's main looper, printing each step and asserting nothing. Screens are reached through
 * the intents the shadow application records as started, one taken per open call. The game is
 * stopped while those screens run, then restarted so that its onResume sees the signed-in state.
 */
package example.game

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.game.GamesMenuView
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateDialogFragment
import com.netflix.nfgsdk.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.SignInServiceStandIn

/**
 * Not a test: runs the example game under Robolectric, which plays the device. It starts the
 * sign-in stand-in on a free loopback port, hands its url to the game, opens each screen the SDK
 * asks for, signs in with the stand-in's account and picks the first profile.
 */
@RunWith(RobolectricTestRunner::class)
class RunExample {
    private val application = RuntimeEnvironment.getApplication()

    /**
     * Polls for up to 10,000 ms, sleeping 5 ms and then running queued main-looper tasks between
     * checks. Work posted to the main looper from another thread runs only when the loop is idled.
     * A condition already true returns at once, and a timeout returns silently.
     */
    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Opens the screen that the SDK asked the device for last.
     */
    private fun <T : Activity> open(type: Class<T>): ActivityController<T> {
        // nextStartedActivity removes one recorded intent, so each call consumes a different
        // screen; setup() drives it through create, start and resume.
        val screen = Robolectric.buildActivity(type, shadowOf(application).nextStartedActivity).setup()
        println("Device: SDK screen open: ${NetflixActivityStateManager.lastStartedActivity}")
        return screen
    }

    /**
     * Closes the screen once it has finished.
     */
    private fun close(screen: ActivityController<*>) {
        // finish() only marks the activity; the remaining lifecycle steps are driven here, and
        // they run even if settle timed out.
        settle { screen.get().isFinishing }
        screen.pause().stop().destroy()
    }

    @Test
    fun run() {
        val service = SignInServiceStandIn.start()
        println("Device: sign-in stand-in at ${service.url()}")
        val game = Robolectric.buildActivity(GameActivity::class.java,
            Intent(application, GameActivity::class.java).putExtra(GameActivity.EXTRA_SERVICE_URL, service.url())).setup()
        // Stopping the game stands for the SDK screen covering it; onCreate does not run again
        // later, so the sdk companion field must stay set.
        game.pause().stop()

        val signInScreen = open(com.netflix.mediaclient.ui.auth.SdkAuthActivity::class.java)
        val signIn = signInScreen.get()
        signIn.findViewById<EditText>(R.id.login_id)!!.setText("player@example.com")
        signIn.findViewById<EditText>(R.id.password)!!.setText("open-sesame")
        println("Player: signs in as player@example.com")
        signIn.findViewById<View>(R.id.sign_in)!!.performClick()
        close(signInScreen)

        val gateScreen = open(com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity::class.java)
        val gate = gateScreen.get()
        // Runs work posted during the gate's setup before its fragment's views are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Each !! throws if the fragment or the layout is missing, ending the run.
        val profiles = gate.supportFragmentManager.findFragmentByTag(ProfilesGateDialogFragment.TAG)!!
            .requireView().findViewById<ViewGroup>(R.id.constraint_layout_root)!!
        // first() throws NoSuchElementException when no child is a ProfileView.
        val first = (0 until profiles.childCount).map { profiles.getChildAt(it) }.filterIsInstance<ProfileView>().first()
        println("Player: picks profile ${first.profileName.text}")
        first.performClick()
        close(gateScreen)

        // restart() re-runs onStart, and resume() re-runs onResume, which now takes the signed-in
        // branch and asks for the menu view.
        game.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The safe cast yields null if there is no popup or its content is another view, so the
        // prints show false or null instead of throwing.
        val menu = shadowOf(application).latestPopupWindow?.contentView as? GamesMenuView
        println("Game: menu button shown: ${menu?.isShown == true}, saying \"${menu?.subHeaderText?.text}\"")
        // With a null menu the condition stays false, so this waits the full 10 s.
        settle { menu?.avatar?.drawable != null }
        println("Game: menu button's avatar shown: ${menu?.avatar?.drawable != null}")
        service.stop()
    }
}
