package com.netflix.games.progression.achievements

import com.netflix.games.Callback

/**
 * The achievement calls of a game.
 */
interface AchievementsApi {
    /** Hands the current profile's achievements to [callback]. */
    fun getAchievements(callback: Callback<List<Achievement>>)

    /** Opens the achievements screen. */
    fun showAchievementsPanel()

    /** Unlocks the named achievement for the current profile and hands it to [callback]. */
    fun unlockAchievement(achievementName: String, callback: Callback<Achievement?>)
}
