package com.netflix.mediaclient.android.app

import android.app.Activity
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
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
        GameAppContext(RuntimeEnvironment.getApplication(), "")
        val sdkScreens = PlatformClientContext.getInstance().CacheDispatcher()
            .`Cache$Entry`(com.netflix.nfgsdk.c.AuthFailureError::class.java)
        val tracker = sdkScreens as Cache
        val events = mutableListOf<String>()
        val appListener = object : Cache.AuthFailureError {
            override fun BuildConfig(appState: Cache) { events += "foreground" }
            override fun AuthFailureError(appState: Cache) { events += "background" }
        }
        val sdkListener = object : com.netflix.nfgsdk.c.AuthFailureError.BuildConfig {
            override fun CacheDispatcher() { events += "sdkShown" }
            override fun Cache() { events += "sdkHidden" }
        }
        // Duplicates are told once.
        repeat(2) {
            tracker.Cache(appListener)
            sdkScreens.BuildConfig(sdkListener)
        }
        assertEquals(1, tracker.CacheDispatcher())

        val game = Robolectric.buildActivity(Activity::class.java).create()
        assertEquals(2, tracker.CacheDispatcher())
        assertFalse(tracker.Cache())
        game.start()
        assertTrue(tracker.Cache())
        tracker.Cache(game.get())
        assertEquals(listOf("foreground"), events)

        val sdkScreen = Robolectric.buildActivity(SdkErrorActivity::class.java).create().start()
        assertEquals(3, tracker.CacheDispatcher())
        assertEquals(NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity,
            NetflixActivityStateManager.lastStartedActivity)
        // While another SDK screen runs, one stopping tells no one.
        val secondSdkScreen = Robolectric.buildActivity(SdkErrorActivity::class.java).create().start()
        secondSdkScreen.stop().destroy()
        assertEquals(listOf("foreground", "sdkShown"), events)
        sdkScreen.stop()
        // A second SDK stop, with none counted, tells no one.
        (tracker as AuthFailureError).onActivityStopped(sdkScreen.get())
        assertEquals(listOf("foreground", "sdkShown", "sdkHidden"), events)
        assertTrue(tracker.Cache())

        game.stop()
        assertFalse(tracker.Cache())
        assertEquals(listOf("foreground", "sdkShown", "sdkHidden", "background"), events)
        sdkScreen.destroy()
        game.destroy()
        assertEquals(1, tracker.CacheDispatcher())
    }
}
