package com.netflix.games.progression.achievements.uiInfra.api

import app.achievements.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

interface AchievementsRepo {
    /** Marks the newly earned achievements among the ids as seen by the player, then syncs. */
    suspend fun saveAchievements(achievements: ArrayList<String>)

    suspend fun refreshAchievements(): List<Achievement>

    fun observeAchievements(): Flow<List<Achievement>>

    fun observeAchievementsBy(achievementFilter: AchievementFilter): Flow<List<Achievement>>

    fun observeAchievementCounts(): Flow<AchievementCount>
}
