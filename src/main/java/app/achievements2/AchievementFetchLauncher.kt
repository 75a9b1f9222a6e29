/*
 * Runs on the IO dispatcher: refreshes achievements through the host's repository, then saves
 * their ids.
 */
package app.achievements2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AchievementFetchLauncher(
    private val owner: AchievementFetchHost
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val localAchievements = owner.repository.refreshAchievements()
        val achievementIds = ArrayList(localAchievements.map { it.achievementId })
        // The save is skipped when the refresh returns nothing.
        if (achievementIds.isNotEmpty()) {
            owner.repository.saveAchievements(achievementIds)
        }
    }
}
