/*
 * Builds the sign-in view model with the platform's user agent, or with null when there is no
 * platform instance; the requested class is not checked.
 */
package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.nfgsdk.internal.PlatformClientContext

class SdkAuthViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SdkAuthViewModel(PlatformClientContext.getInstance()?.userAgent) as T
}
