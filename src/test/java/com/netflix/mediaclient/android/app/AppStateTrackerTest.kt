/*
 * Checks that starting the SDK registers one tracker, reachable both as SdkScreenState through the
 * common component and as AppState, and that it follows activity lifecycles. The single test
 * drives a plain activity and SDK error screens through Robolectric and records every listener
 * call in one list, so both the order of events and their absence are asserted. It also follows
 * the live activity count through each create and destroy.
 */
package com.netflix.mediaclient.android.app

import android.app.Activity
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.nfgsdk.c.SdkScreenState
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStateTrackerTest {

    @Test
    fun sdkStartRegistersTrackerThatFollowsActivities() {
        // Constructing the SDK registers the tracker for activity callbacks and stores it in the
        // common component, which getInstance then exposes.
        GameAppContext(RuntimeEnvironment.getApplication(), "")
        val sdkScreens = PlatformClientContext.getInstance().commonComponent.get(SdkScreenState::class.java)
        val tracker = sdkScreens as AppState
        val events = mutableListOf<String>()
        val appListener = object : AppState.Listener {
            override fun onForeground(appState: AppState) { events += "foreground" }
            override fun onBackground(appState: AppState) { events += "background" }
        }
        val sdkListener = object : SdkScreenState.Listener {
            override fun onSdkScreenShown() { events += "sdkShown" }
            override fun onSdkScreenHidden() { events += "sdkHidden" }
        }
        // Duplicates are told once.
        repeat(2) {
            tracker.addListener(appListener)
            sdkScreens.addSdkScreenListener(sdkListener)
        }
        // The count reads 1 before any activity is created here, so each create adds one from that
        // base: the game makes 2 and the first SDK screen 3.
        assertEquals(1, tracker.liveActivityCount)

        val game = Robolectric.buildActivity(Activity::class.java).create()
        assertEquals(2, tracker.liveActivityCount)
        assertFalse(tracker.isAppInForeground)
        game.start()
        assertTrue(tracker.isAppInForeground)
        // Reporting the already started game again adds no second foreground event.
        tracker.trackStartedActivity(game.get())
        assertEquals(listOf("foreground"), events)

        val sdkScreen = Robolectric.buildActivity(SdkErrorActivity::class.java).create().start()
        assertEquals(3, tracker.liveActivityCount)
        assertEquals(NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity,
            NetflixActivityStateManager.lastStartedActivity)
        // While another SDK screen runs, one stopping tells no one.
        val secondSdkScreen = Robolectric.buildActivity(SdkErrorActivity::class.java).create().start()
        secondSdkScreen.stop().destroy()
        // The second SDK screen takes the count to 4 and its destroy brings it back to 3.
        assertEquals(listOf("foreground", "sdkShown"), events)
        sdkScreen.stop()
        // A second SDK stop, with none counted, tells no one.
        (tracker as AppStateTracker).onActivityStopped(sdkScreen.get())
        assertEquals(listOf("foreground", "sdkShown", "sdkHidden"), events)
        // The tracker still reports foreground because the game remains started.
        assertTrue(tracker.isAppInForeground)

        game.stop()
        assertFalse(tracker.isAppInForeground)
        // Stopping the last started activity reports background once.
        assertEquals(listOf("foreground", "sdkShown", "sdkHidden", "background"), events)
        sdkScreen.destroy()
        game.destroy()
        // Destroying the remaining two screens returns the count from 3 to the starting 1.
        assertEquals(1, tracker.liveActivityCount)
    }
}
