/*
 * Builds the PIN view model with the platform's user agent, or with null when there is no platform
 * instance; the requested class is not checked.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.nfgsdk.internal.PlatformClientContext

class ProfilePinViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ProfilePinViewModel(PlatformClientContext.getInstance()?.userAgent) as T
}
