/*
 * Drives the SDK's UI entry points against a signed-in or signed-out user: the menu button popup,
 * its dismissal and the error screen. The menu test follows one popup window through sign-in,
 * profile binding, the collapse animation, a click, a profile switch and a sign-out. Robolectric's
 * shadow application hands back the latest popup and the next started activity intent, and
 * ShadowLooper runs posted work and advances the clock. errorScreenCode builds the started error
 * activity from its intent and reads the code it shows.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import com.netflix.mediaclient.StandInTest
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GamesMenuView
import com.netflix.mediaclient.ui.menu.NetflixMenuSettingsActivity
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SdkUiImplTest : StandInTest() {
    private val application = RuntimeEnvironment.getApplication()

    /**
     * Null until a popup window has been shown in this application.
     */
    private fun latestPopup() = shadowOf(application).latestPopupWindow

    @Test
    fun menuButtonShowsOncePerSignInAndFollowsProfileAndSignOut() {
        val sdk = startSdk()
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        sdk.sdkUiApi.createMenuView(sdk.userAgent, game, 4)
        // Before sign-in no popup appears.
        assertNull(latestPopup())

        signIn(sdk)
        sdk.sdkUiApi.createMenuView(sdk.userAgent, game, 4)
        val popup = latestPopup()!!
        val menu = popup.contentView as GamesMenuView
        assertEquals(R.id.netflix_menu_view, menu.id)
        sdk.sdkUiApi.createMenuView(sdk.userAgent, game, 1)
        // A call while the popup shows, even with a different last argument, reuses that same
        // popup.
        assertSame(popup, latestPopup())
        assertTrue(popup.isShowing)

        // Runs the binding posted to the main looper before checking the texts.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals("Signed in as Robin", menu.subHeaderText.text.toString())
        assertEquals(View.VISIBLE, menu.subHeaderText.visibility)
        // The avatar arrives asynchronously, so the wait pumps the looper until a bitmap is set.
        waitFor { menu.avatar.drawable is BitmapDrawable }
        // Advancing the clock by the collapse time hides the sub-header.
        ShadowLooper.idleMainLooper(GamesMenuView.ANIMATE_COLLAPSE_TIME_MS, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, menu.subHeaderText.visibility)

        menu.performClick()
        // A click on the button starts the menu settings screen.
        assertEquals(NetflixMenuSettingsActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)

        // A profile switch re-binds when the window shows again; a sign-out removes the button.
        var done: Status? = null
        sdk.userAgent.switchProfile("P-PLAIN", null) { _, status -> done = status }
        waitFor { done != null }
        menu.dispatchWindowVisibilityChanged(View.VISIBLE)
        assertEquals("Signed in as Jordan", menu.subHeaderText.text.toString())
        done = null
        sdk.userAgent.logout { _, status -> done = status }
        waitFor { done != null }
        val parent = menu.parent
        menu.dispatchWindowVisibilityChanged(View.VISIBLE)
        assertTrue(parent != null && menu.parent == null)

        sdk.sdkUiApi.createMenuView(sdk.userAgent, game, 4)
        // Signed out, a new createMenuView call shows nothing and the earlier popup stays
        // dismissed.
        assertFalse(popup.isShowing)
    }

    @Test
    fun hideDismissesTheMenu() {
        val sdk = startSdk()
        signIn(sdk)
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        sdk.sdkUiApi.createMenuView(sdk.userAgent, game, 5)
        val popup = latestPopup()!!
        sdk.sdkUiApi.hideNetflixMenu()
        assertFalse(popup.isShowing)
        sdk.sdkUiApi.createMenuView(sdk.userAgent, game, 5)
        // After hiding, the next call builds a new popup instead of reusing the dismissed one.
        assertTrue(latestPopup() !== popup && latestPopup()!!.isShowing)
    }

    private fun errorScreenCode(): String {
        // Taking the next started activity intent also removes it from Robolectric's queue; it
        // must target SdkErrorActivity.
        val intent: Intent = shadowOf(application).nextStartedActivity
        assertEquals(SdkErrorActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(SdkErrorActivity::class.java, intent).setup().get()
        return screen.findViewById<TextView>(R.id.error_code)!!.text.toString()
    }

    @Test
    fun errorScreenShowsTheStatusCode() {
        val sdk = startSdk()
        sdk.sdkUiApi.launchErrorActivityForStatus(CommonStatus.NO_CONNECTIVITY)
        // The screen shows the numeric code value after the prefix Error code.
        assertEquals("Error code: ${CommonStatus.NO_CONNECTIVITY.errorCode().value()}", errorScreenCode())
        sdk.sdkUiApi.onAppUpdateRequired()
        // An update-required call shows NGP_ACCESS_APP_UPDATE_REQUIRED on the same screen.
        assertEquals("Error code: ${StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED.value()}", errorScreenCode())
    }
}
