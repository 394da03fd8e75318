/*
 * Implements SdkUiApi by starting SDK activities from the application context and managing a
 * single popup that holds a GamesMenuView. Most failure callbacks go through
 * launchErrorActivityForStatus, which packs the Status into a Bundle for SdkErrorActivity.
 * createMenuView shows the popup only for a logged-in user and only when none is showing.
 * hideNetflixMenu dismisses it and clears the field, so a later createMenuView can build a new
 * one. The companion flag is shared by every instance, so only the first expand after start or
 * reset shows the welcome text.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GamesMenuView
import com.netflix.mediaclient.ui.menu.NetflixMenuSettingsActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.util.StatusExtras
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * Impl class for SdkUiApi
 */
class SdkUiImpl(val gameAppContext: GameAppContext) : SdkUiApi {

    companion object {
        // Whether the next expand of the menu shows the welcome text; only the first one does.
        var shouldAnimateWelcomeText = true
        /**
         * Lets the next expandMenu show the welcome text again.
         */
        fun reset() {
            shouldAnimateWelcomeText = true
        }

        private fun openSettings(v: View) {
            // The clicked view's context is the host activity that built the menu.
            val context = v.context
            context.startActivity(
                    Intent(context, NetflixMenuSettingsActivity::class.java))
        }

        private fun expandMenu(menu: GamesMenuView) {
            // Example: the first call runs expand(true) and clears the flag, so later calls run
            // expand(false) until reset.
            menu.expand(shouldAnimateWelcomeText)
            // When showing again, we should not show the welcome text.
            shouldAnimateWelcomeText = false
        }
    }

    /**
     * Non-null while a menu popup is showing, and used to prevent a second popup.
     */
    private var popupWindow: PopupWindow? = null

    override fun launchErrorActivityForStatus(status: Status) {
        val bundle = Bundle()
        // The status is carried as Bundle extras because the error activity is started separately.
        StatusExtras.putStatus(status, bundle)
        SdkErrorActivity.startSdkErrorActivity(gameAppContext.applicationContext, bundle)
    }

    override fun onNpgCheckAccessUnknownAction(status: Status) {
        launchErrorActivityForStatus(status)
    }

    override fun showProfileGate(reason: ProfileGateReason) {
        ProfilesGateActivity.startProfilesGatesActivity(gameAppContext.applicationContext, reason)
    }

    override fun onGameLimitExceeded(limitError: Status) {
        launchErrorActivityForStatus(limitError)
    }

    override fun onSdkInitFailed(status: Status) {
        launchErrorActivityForStatus(status)
    }

    override fun showLoginPasswordUi() {
        SdkAuthActivity.startSdkAuthActivity(gameAppContext.applicationContext)
    }

    override fun onAppUpdateRequired() {
        // Uses a fixed status instead of one supplied by the caller.
        launchErrorActivityForStatus(CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED)
    }

    override fun onOfflineTokenExpired(status: Status) {
        launchErrorActivityForStatus(status)
    }

    override fun hideNetflixMenu() {
        popupWindow?.dismiss()
        // Clearing the field lets the next createMenuView create a fresh popup.
        popupWindow = null
    }
    override fun createMenuView(userAgent: UserAgent?, activity: Activity, location: Int) {
        // A missing or logged-out agent tears down any menu that is showing instead of creating
        // one.
        if (userAgent == null || !userAgent.isUserLoggedIn) {
            hideNetflixMenu()
            return
        }
        if (popupWindow != null) {
            // While a popup is showing, a new userAgent passed here is ignored.
            return
        }
        // The content view serves only as the anchor whose window the popup is shown over.
        val anchor = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val button = GamesMenuView(activity)

        button.userAgent = userAgent

        val marginX = activity.resources.getDimensionPixelSize(R.dimen.menu_margin)
        var marginY = activity.resources.getDimensionPixelSize(R.dimen.menu_margin)

        // Create an invisible popup window with just the button. At first it is fully collapsed.
        // After this method returns, we will animate it to full size.
        val pos = location.let {
            // Example: 4 gives bottom-right with both margins, and 5 gives center-right with
            // marginY set to 0 so the menu stays centered; any other value, including 0, falls
            // back to top-right like 2.
            when (it) {
                1 -> Gravity.TOP or Gravity.LEFT
                2 -> Gravity.TOP or Gravity.RIGHT
                3 -> Gravity.BOTTOM or Gravity.LEFT
                4 -> Gravity.BOTTOM or Gravity.RIGHT
                5 -> {
                    marginY = 0
                    Gravity.CENTER_VERTICAL or Gravity.RIGHT
                }
                else -> Gravity.TOP or Gravity.RIGHT
            }
        }
        // Not focusable, so the popup does not take key focus from the activity window.
        popupWindow = PopupWindow(button, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popupWindow?.showAtLocation(anchor, pos, marginX, marginY)
        button.setOnClickListener {
            openSettings(it)
        }

        // After it's rendered, we can start animating the size so it bursts in.
        button.post {
            // Until this runs the button stays GONE from its init, and expand makes it visible.
            expandMenu(button)
        }
    }
}
