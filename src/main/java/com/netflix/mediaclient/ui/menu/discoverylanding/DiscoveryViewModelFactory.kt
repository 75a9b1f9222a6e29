/*
 * Supplies DiscoveryViewModel to a ViewModelProvider, passing on the repo, cl and menu setting
 * type given to its constructor.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.menu.MenuSettingType

/**
 * Factory to instantiate DiscoveryViewModel.
 */
class DiscoveryViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that can hold a DiscoveryViewModel, including its supertypes, gets a
        // new instance.
        if (modelClass.isAssignableFrom(DiscoveryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DiscoveryViewModel(discoveryRepo, discoveryCl, menuSettingType) as T
        }
        // Every other class fails with an exception, never null.
        throw IllegalArgumentException(decodeString(""))
    }

}
