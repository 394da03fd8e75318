/*
 * Drives sign-in and profile choice: each call posts ShowLoading, then the user agent's callback
 * posts Close or ShowError to navigateTo, which the screens observe. With no user agent, a call
 * posts the not-created error at once and skips the loading event.
 */
package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * Sign-in and profile choice over the user agent; null when the SDK has not started.
 */
class SdkAuthViewModel(private val userAgent: UserAgent?) : ViewModel() {

    sealed class Event {
        object Close : Event()
        object ShowLoading : Event()
        data class ShowError(val status: Status?) : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
    }

    private val _navigateTo = MutableLiveData<Event>()
    val navigateTo: LiveData<Event>
        get() = _navigateTo

    private val _profiles = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>>
        get() = _profiles

    /**
     * Close on success, the failure's status otherwise.
     */
    fun signIn(loginId: String, password: String) {
        val agent = userAgent ?: return run { _navigateTo.value = Event.ShowError(CommonStatus.NGP_PLATFORM_NOT_CREATED) }
        _navigateTo.value = Event.ShowLoading
        // A succeeded status alone is not enough: a null account also counts as failure and is
        // shown with that status.
        agent.login(loginId, password) { account, status ->
            _navigateTo.value = if (account != null && status.succeeded()) Event.Close else Event.ShowError(status)
        }
    }

    fun fetchProfilesList() {
        // Read once from the agent; with no agent, observers receive a null list.
        _profiles.value = userAgent?.profiles
    }

    /**
     * A PIN-locked profile asks for the PIN dialog; another is switched to, and Close follows.
     */
    fun selectProfile(profile: UserProfile) {
        // The PIN check comes before the agent check, so a locked profile asks for its PIN even
        // when there is no agent.
        if (profile.isProfilePinLocked) {
            _navigateTo.value = Event.ShowPinDialog(profile)
            return
        }
        val agent = userAgent ?: return run { _navigateTo.value = Event.ShowError(CommonStatus.NGP_PLATFORM_NOT_CREATED) }
        _navigateTo.value = Event.ShowLoading
        // Unlocked profiles are switched to with a null PIN.
        agent.switchProfile(profile.profileGuid, null) { _, status ->
            _navigateTo.value = if (status.succeeded()) Event.Close else Event.ShowError(status)
        }
    }
}
