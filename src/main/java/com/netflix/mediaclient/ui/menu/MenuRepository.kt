/*
 * Answers the menu settings view model through callbacks; when the needed agent is missing, the
 * callback runs right away with an error status and empty values. Profiles, logout and profile
 * switch go to the user agent, the ESN to the MSL agent, and versions come from a constant and the
 * package manager.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * What the menu settings screen shows and does, over the user agent and the MSL agent; both are
 * null when the SDK has not started.
 */
class MenuRepository(private var userAgent: UserAgent?, private val mslAgent: MslAgent?) {

    fun getNgpUserVersion(): String = SDK_VERSION

    fun getProfilesList(callback: (Status, List<UserProfile>, UserProfile?) -> Unit) {
        val agent = userAgent ?: return callback(CommonStatus.NGP_PLATFORM_NOT_CREATED, emptyList(), null)
        callback(CommonStatus.OK, agent.profiles, agent.currentProfile)
    }

    /**
     * Reads this app's installed version name; a null one becomes empty.
     */
    fun getGameAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getEsn(callback: (String) -> Unit) {
        callback(mslAgent?.esn ?: "")
    }

    fun logout(callback: (Status, String?) -> Unit) {
        // Logout reports a missing agent with its own status, unlike the other calls.
        val agent = userAgent ?: return callback(CommonStatus.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED, null)
        agent.logout { reason, status -> callback(status, reason) }
    }

    fun selectProfile(profileGuid: String, pin: String, callback: (Status) -> Unit) {
        val agent = userAgent ?: return callback(CommonStatus.NGP_PLATFORM_NOT_CREATED)
        agent.switchProfile(profileGuid, pin) { _, status -> callback(status) }
    }

    /**
     * Afterwards every user-agent call answers with the missing-agent status; the MSL agent is
     * kept.
     */
    fun clear() {
        userAgent = null
    }

    companion object {
        const val SDK_VERSION = "1.0.0"
    }
}
