/*
 * Runs one achievement sync pass for a profile: it refreshes the stored achievements, then runs
 * the receipt step, then runs an achievement sync, with each suspend call finished before the next
 * starts. A null profile guid skips all three steps.
 */
package app.achievements.sync

import android.content.Context
import achievements.AchievementNetwork
import app.achievements.db.AchievementRepository
import app.achievements.log.AchievementCacheApi

class AchievementSync3 private constructor() {

    companion object {
        suspend fun sync(
            profileGuid: String?,
            context: Context,
            databaseManager: AchievementRepository,
            achievementNetwork: AchievementNetwork,
            cacheApi: AchievementCacheApi,
        ) {

            // Only sync when a profile is selected
            if (profileGuid != null) {
                // The full name is needed because the imported db AchievementRepository hides the
                // one in this package.
                app.achievements.sync.AchievementRepository.refreshAchievements(
                    profileGuid = profileGuid,
                    context = context,
                    repository = databaseManager,
                    network = achievementNetwork
                )

                // Send receipts still awaiting the server.
                AchievementSync2.syncOthers(profileGuid, databaseManager, achievementNetwork, cacheApi)

                // Runs last, after the refresh and receipt steps have finished.
                AchievementSync.syncAchievements(profileGuid, databaseManager, achievementNetwork, cacheApi)
            }
        }
    }
}
