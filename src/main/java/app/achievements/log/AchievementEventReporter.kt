/*
 * Turns achievement outcomes into analytics events and sends each one through Logger.logEvent with
 * the current game play session id. Callers pass status values, names and metadata. The reporter
 * fills unused numeric fields with 0 and unused optional fields with null. It summarizes cached
 * database rows by deriving boolean flags from each entry's state code.
 */
package app.achievements.log

import app.achievements.db.AchievementStateCompanion
import app.achievements3.AchievementStatus2
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class AchievementEventReporter : AchievementCacheApi {

    fun reportDelayedDelivery(
        delayTimeMs: Int,
        responseCode: String,
        achievements: List<String>,
        metadata: AchievementMetadata?,
    ) {
        // A delayed delivery is always recorded as an unlock action. The delay is widened to Long
        // and the names are copied into an array.
        val logEvent = AchievementDelayedDelivery(
            delayTimeMs.toLong(),
            responseCode,
            achievements.toTypedArray(),
            AchievementActionType.achievementUnlock,
            metadata,
            null,
            NetflixPlatformProvider.getGamePlaySessionId()
        )
        Logger.logEvent(logEvent)
    }

    /**
     * Summarizes the achievements list in the cache.
     */
    fun reportDbSummary(achievementEntries: List<AchievementEntry>) {
        // Each row becomes one record. Null timestamps are sent as 0, and the boolean fields come
        // from state checks (code 5, locked or hidden, code 6, code 3) in the record's argument
        // order.
        val summary = achievementEntries.map { achievementEntry ->
            AchievementDbRecord(
                AchievementStateCompanion.isStateFive(achievementEntry.state),
                achievementEntry.remoteCreateTimestamp ?: 0L,
                achievementEntry.profileGuid,
                achievementEntry.notificationTimestamp ?: 0L,
                AchievementStateCompanion.isLockedOrHidden(achievementEntry.state),
                achievementEntry.unlockTimestamp ?: 0L,
                AchievementStateCompanion.isStateSix(achievementEntry.state),
                achievementEntry.name,
                AchievementStateCompanion.isStateThree(achievementEntry.state),
            )
        }.toTypedArray()

        val logEvent = SummarizeAchievementsCache(
            summary,
            NetflixPlatformProvider.getGamePlaySessionId()
        )
        Logger.logEvent(logEvent)
    }

    fun reportError(
        status: AchievementStatus2,
        action: AchievementActionType,
        achievementName: String?,
        exception: Exception,
    ) {
        // The name array holds the single name, or is empty when achievementName is null. The
        // exception is wrapped in a new one whose message falls back to the status name when the
        // original has none, so the stack trace shows the original as its cause.
        val logEvent = AchievementError(
            action,
            0L,
            status.name,
            arrayOf(achievementName).filterNotNull()
                .toTypedArray(),
            0L,
            0L,
            null,
            ErrorType.achievementsApi,
            ErrorDetails(
                status.name,
                status.code.toString(),
                null,
                Log.stackTraceToString(
                    Exception(
                        exception.message ?: status.name,
                        exception
                    )
                ),
                null,
            ),
            NetflixPlatformProvider.getGamePlaySessionId()
        )
        Logger.logEvent(logEvent)
    }

    fun reportAchievementsListed(
        status: AchievementStatus2,
        achievements: List<Achievement>?,
        success: Boolean,
        metadata: AchievementMetadata?,
        ) {
        // A null achievements list gives a null names array rather than an empty one, and the
        // event carries that null.
        val achievementNames = achievements?.map { achievement -> achievement.name }?.toTypedArray()
        val logEvent = AchievementEventEnd(
            success,
            0L,
            status.name,
            achievementNames,
            AchievementActionType.listAchievements,
            metadata,
            null,
            NetflixPlatformProvider.getGamePlaySessionId()
        )
        Logger.logEvent(logEvent)
    }
}
