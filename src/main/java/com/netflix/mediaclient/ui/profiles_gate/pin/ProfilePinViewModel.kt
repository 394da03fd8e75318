/*
 * Switches to a locked profile with a PIN and posts Close on success or ShowError with the status
 * otherwise; without a user agent it posts the not-created error at once. Unlike sign-in, nothing
 * is posted before the call.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Switches to a PIN-locked profile with the PIN entered.
 */
class ProfilePinViewModel(private val userAgent: UserAgent?) : ViewModel() {

    sealed class Event {
        object Close : Event()
        data class ShowError(val status: Status) : Event()
    }

    private val _navigateTo = MutableLiveData<Event>()
    val navigateTo: LiveData<Event>
        get() = _navigateTo

    fun switchProfile(profileGuid: String, pin: String) {
        val agent = userAgent ?: return run { _navigateTo.value = Event.ShowError(CommonStatus.NGP_PLATFORM_NOT_CREATED) }
        agent.switchProfile(profileGuid, pin) { _, status ->
            _navigateTo.value = if (status.succeeded()) Event.Close else Event.ShowError(status)
        }
    }
}
