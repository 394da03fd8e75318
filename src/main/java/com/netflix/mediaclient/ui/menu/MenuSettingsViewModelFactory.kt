/*
 * Looks up the platform instance for each view model it builds and makes its repository from the
 * platform's user agent and the MSL agent taken from the platform's common component; with no
 * platform instance both are null. The requested class is not checked.
 */
package com.netflix.mediaclient.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Hands the menu settings view model its repository.
 */
class MenuSettingsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val platform = PlatformClientContext.getInstance()
        val mslAgent = platform?.commonComponent?.get(MslAgent::class.java)
        return MenuSettingsViewModel(MenuRepository(platform?.userAgent, mslAgent)) as T
    }
}
