package app.achievements

import achievements.AchievementProviderImpl
import android.content.Context
import app.achievements.db.AchievementRepository
import app.achievements.log.AchievementEventReporter
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The stored achievements of the signed-in user, with what syncs them with the server.
 */
interface AchievementDataSource {
    val context: Context
    val userAgent: UserAgent
    val repository: AchievementRepository
    val gateway: AchievementProviderImpl
    val achievementCache: AchievementEventReporter

    suspend fun cacheProfileAchievements(
        profileGuid: String?,
        repository: AchievementRepository,
        achievementCache: AchievementEventReporter
    )
}
