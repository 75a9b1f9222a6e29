/*
 * Builds MenuSettingsViewModel for ViewModelProvider, passing the four injected dependencies
 * straight through and creating a new MenuSettingsRepository for each view model it makes; any
 * other requested class is rejected with an IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.social.ui.SocialRepo

class MenuSettingsViewModelFactory(
    private val achievementsRepo: AchievementsRepo,
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val socialRepo: SocialRepo
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(classParamName: Class<T>): T =
        if (classParamName.isAssignableFrom(MenuSettingsViewModel::class.java)) {
            MenuSettingsViewModel(
                menuRepository = MenuSettingsRepository(),
                achievementsRepo = achievementsRepo,
                discoveryRepo = discoveryRepo,
                discoveryCl = discoveryCl,
                socialRepo = socialRepo
            ) as T
        } else {
            throw IllegalArgumentException(illegalStateMessage)
        }

    companion object {
        /**
         * The message comes from MenuSettingsRepository.decodeString and is resolved once, when
         * the companion object is first initialized.
         */
        private val illegalStateMessage = MenuSettingsRepository.decodeString("")
    }
}
