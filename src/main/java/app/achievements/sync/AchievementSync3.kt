package app.achievements.sync

import android.content.Context
import achievements.AchievementNetwork
import app.achievements.db.AchievementRepository
import app.achievements.log.AchievementCacheApi

/**
 * The private constructor allows no instances, so sync is used only through the companion.
 */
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
                // Achievements are refreshed first, then pending receipts are sent, and the use
                // case syncs last.
                AchievementRefresher.refreshAchievements(
                    profileGuid = profileGuid,
                    context = context,
                    databaseManager = databaseManager,
                    achievementNetwork = achievementNetwork
                )

                // Send receipts still awaiting the server.
                AchievementUnlocker.syncOthers(profileGuid, databaseManager, achievementNetwork, cacheApi)

                // This runs after the pending receipts have been sent.
                AchievementSyncUseCase.sync(profileGuid, databaseManager, achievementNetwork, cacheApi)
            }
        }
    }
}
