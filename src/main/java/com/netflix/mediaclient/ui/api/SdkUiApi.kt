package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The SDK's screens, as the game calls them.
 */
interface SdkUiApi {
    fun launchErrorActivityForStatus(status: Status)
    fun onNpgCheckAccessUnknownAction(status: Status)
    fun showProfileGate(reason: ProfileGateReason)
    fun onGameLimitExceeded(limitError: Status)
    fun onSdkInitFailed(status: Status)
    fun showLoginPasswordUi()
    fun onAppUpdateRequired()
    fun onOfflineTokenExpired(status: Status)
    fun hideNetflixMenu()

    /**
     * Shows the menu button over the activity at location 1 to 5 while the user is signed in.
     */
    fun createMenuView(userAgent: UserAgent?, activity: Activity, location: Int)
}
