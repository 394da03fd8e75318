package com.netflix.mediaclient.ui

import android.app.Activity

/**
 * Keeps the name of the SDK screen started last.
 */
object NetflixActivityStateManager {

    enum class NetflixActivityName {
        SdkAuthActivity,
        ProfilesGateActivity,
        NetflixMenuSettingsActivity,
        SdkErrorActivity
    }

    /**
     * The SDK screen started last, or null before any.
     */
    var lastStartedActivity: NetflixActivityName? = null
        private set

    fun onAnyActivityStart(activity: Activity) {
        if (activity is SdkBaseActivity) {
            lastStartedActivity = activity.getNetflixActivityName()
        }
    }
}
