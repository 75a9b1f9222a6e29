package app.achievements.sync

import achievements.AchievementNetwork
import android.content.Context
import app.achievements.db.AchievementRepository
import app.achievements.db.AchievementState
import app.achievements.log.AchievementCacheApi
import app.achievements3.AchievementFilters
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Syncs the current profile's achievements with the server and reads them back.
 */
class AchievementSyncUseCase(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val repository: AchievementRepository,
    private val network: AchievementNetwork,
    private val cache: AchievementCacheApi,
) {
    /**
     * The newly earned achievements among [achievementIds] count as seen by the player, so their
     * read receipts go out with this sync. Returns null without a current profile.
     */
    suspend fun sync(achievementIds: List<String> = emptyList()): List<AchievementEntry>? {
        val profileGuid = userAgent?.currentProfileGuid ?: return null
        val seen = repository.findEntriesIn(profileGuid, achievementIds)
            .filter { it.state == AchievementState.UNLOCKED_NOTIFY_USER }
            .map {
                it.copy(
                    notificationTimestamp = AchievementFilters.store.currentTimeMillis(),
                    state = AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY
                )
            }
        if (seen.isNotEmpty()) {
            repository.insertAll(seen)
        }
        AchievementSync3.sync(profileGuid, context, repository, network, cache)
        return repository.findEntry(profileGuid)
    }
}
