/*
 * Creates AchievementsViewModel with the given repository for a ViewModelProvider and rejects any
 * other requested class with IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo

class AchievementsViewModelFactory(
    private val achievementsRepo: AchievementsRepo,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ): T = when {
        // Also matches when a supertype, such as ViewModel itself, is requested.
        modelClass.isAssignableFrom(AchievementsViewModel::class.java) ->
            AchievementsViewModel(achievementsRepo) as T
        else ->
            throw IllegalArgumentException(AchievementsEpoxyController.decodeString(""))
    }
}
