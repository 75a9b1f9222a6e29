/*
 * Turns the repository's achievement stream into three screen lists (all, unlocked and locked), a
 * count and loading events, all exposed as LiveData. Nothing is collected until fetchAchievements
 * is called. Each emitted list then rebuilds every state and the count, and posts Loaded.
 * handleNetworkChange changes only the offline flag of the three states and keeps their lists.
 * Both paths merge into the previous state through updateState.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.achievements.AchievementFilter
import logging.BaseCompanion
import app.variant.FilledVariant
import app.variant.OutlinedVariant
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AchievementsViewModel(achievementsRepo: AchievementsRepo) : ViewModel() {

    /**
     * Holds only the latest event, so an observer that arrives late sees just the most recent
     * Loading or Loaded.
     */
    val navigateTo = MutableLiveData<Event>()
    sealed class Event {
        object Loading : Event()
        object Loaded : Event()
    }

    // The shared state starts as null; only real lists are passed on
    val achievements = achievementsRepo.observeAchievementsBy(
        AchievementFilter(listOf(OutlinedVariant, FilledVariant))
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
        .filterNotNull()

    private val mutableAllAchievements = MutableLiveData(AchievementsState())
    val allAchievements: LiveData<AchievementsState> = mutableAllAchievements
    private val mutableUnlockedAchievements = MutableLiveData(AchievementsState())
    val unlockedAchievements: LiveData<AchievementsState> = mutableUnlockedAchievements
    private val mutableLockedAchievements = MutableLiveData(AchievementsState())
    val lockedAchievements: LiveData<AchievementsState> = mutableLockedAchievements
    /**
     * Unlike the three states, this has no value until the first list is collected.
     */
    private val mutableAchievementCount = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> = mutableAchievementCount

    /**
     * Returns a merged copy without assigning it, so callers must set value themselves. A null
     * argument keeps the previous field. For example, a previous state of (offline=true, list A)
     * with achievements=B gives (true, B).
     */
    private fun MutableLiveData<AchievementsState>.updateState(
        offline: Boolean? = null,
        achievements: List<Achievement>? = null
    ): AchievementsState {
        val previousState = value ?: AchievementsState()
        return previousState.copy(
            offline = offline ?: previousState.offline,
            achievements = achievements ?: previousState.achievements
        )
    }

    fun fetchAchievements() {
        navigateTo.value = Event.Loading
        // Collection runs in viewModelScope and ends when the ViewModel is cleared.
        // WhileSubscribed(5000) keeps the repository stream alive for five seconds after the last
        // collector stops.
        viewModelScope.launch {
            achievements.collect { achievements ->
                mutableAllAchievements.value = mutableAllAchievements.updateState(achievements = achievements)
                val unlockedAchievements: MutableList<Achievement> = mutableListOf()
                // Every status is either Unlocked or Locked, so each achievement falls into
                // exactly one of the two lists.
                achievements.filter { it.status is AchievementStatus.Unlocked }.forEach {
                    unlockedAchievements.add(it)
                }
                val lockedAchievements: MutableList<Achievement> = mutableListOf()
                achievements.filter { it.status is AchievementStatus.Locked }.forEach {
                    lockedAchievements.add(it)
                }

                mutableUnlockedAchievements.value = mutableUnlockedAchievements.updateState(achievements = unlockedAchievements)
                mutableLockedAchievements.value = mutableLockedAchievements.updateState(achievements = lockedAchievements)
                // Holds the unlocked count and the total, e.g. 3 unlocked out of 10 gives
                // AchievementCount(3, 10).
                mutableAchievementCount.value = AchievementCount(unlockedAchievements.size, achievements.size)
                navigateTo.value = Event.Loaded
            }
        }
    }

    fun handleNetworkChange(disconnected: Boolean) {
        mutableAllAchievements.value =
            mutableAllAchievements.updateState(offline = disconnected)
        mutableUnlockedAchievements.value =
            mutableUnlockedAchievements.updateState(offline = disconnected)
        mutableLockedAchievements.value =
            mutableLockedAchievements.updateState(offline = disconnected)

        // Only a disconnect ends loading, so an offline screen is shown instead of waiting.
        // Reconnecting leaves the last event as it was.
        if (disconnected) {
            navigateTo.value = Event.Loaded
        }
    }

    companion object : BaseCompanion(AchievementsEpoxyController.decodeString(""))
}
