/*
 * Backs the menu screen. It sends each request (profile list, esn, logout, profile switch) to
 * MenuRepository and turns the callback results into LiveData. One-time outcomes go out as Event
 * values on navigateTo, and data goes out on profiles and esn. Because the callbacks assign
 * LiveData.value, the repository must call them on the main thread.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

class MenuSettingsViewModel(
        private val repository: MenuRepository
) : ViewModel() {
    /**
     * Close is sent after a successful logout or profile switch, and also when the profile list
     * reports NGP_PLATFORM_NOT_CREATED.
     */
    sealed class Event {
        object Close: Event()
        data class ShowLogoutError(val status: Status, val message: String?): Event()
        data class ShowProfileSwitchError(val status: Status): Event()
        data class ShowPinDialog(val profile: UserProfile): Event()
        object Loading: Event()
    }

    private val _navigateTo = MutableLiveData<Event>()
    val navigateTo: LiveData<Event>
        get() = _navigateTo

    private val _profiles = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>>
        get() = _profiles

    val ngpVersion: String
        get() = repository.getNgpUserVersion()

    fun fetchProfilesList() {
        // On NGP_PLATFORM_NOT_CREATED the callback only closes, so currentProfile and profiles
        // keep their earlier values.
        repository.getProfilesList { status, profileList, currentUserProfile ->
            if (status == CommonStatus.NGP_PLATFORM_NOT_CREATED) {
                _navigateTo.value = Event.Close
                return@getProfilesList
            }

            currentProfile = currentUserProfile
            // Kids profiles are removed from the published list, but currentProfile is still set
            // to whatever profile the repository reports.
            _profiles.value = profileList.filter { !it.isKidsProfile }
        }
    }

    private val esnState = MutableLiveData<String>()
    fun getGameAppVersion(context: Context): String = repository.getGameAppVersion(context)

    val esn: LiveData<String>
        get() = esnState

    fun fetchEsn() {
        repository.getEsn {
            esnState.value = it
        }
    }

    fun logout() {
        repository.logout { status, reason ->
            if (status.succeeded()) {
                _navigateTo.value = Event.Close
            } else {
                _navigateTo.value = Event.ShowLogoutError(status, reason)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }

    //This is null by default, but set from the profiles list response
    var currentProfile: UserProfile? = null

    fun selectProfile(profile: UserProfile) {
        // A pin-locked profile is not switched here. The UI gets ShowPinDialog and then calls the
        // two-argument overload with the entered pin.
        if (profile.isProfilePinLocked) {
            _navigateTo.value = Event.ShowPinDialog(profile)
            return
        }
        // An unlocked profile is switched with an empty pin.
        repository.selectProfile(profile.getProfileGuid(), "") { status ->
            if (status.succeeded()) {
                _navigateTo.value = Event.Close
            } else {
                _navigateTo.value = Event.ShowProfileSwitchError(status)
            }
        }
        // Loading is set after the request starts, so a result that arrives later replaces it.
        _navigateTo.value = Event.Loading
    }

    /**
     * This overload takes the profile guid as a string and does not send Loading.
     */
    fun selectProfile(profile: String, enteredPin: String) {
        repository.selectProfile(profile, enteredPin) { status ->
            if (status.succeeded()) {
                _navigateTo.value = Event.Close
            } else {
                _navigateTo.value = Event.ShowProfileSwitchError(status)
            }
        }
    }
}
