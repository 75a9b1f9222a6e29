package achievements

import app.achievements.log.AchievementCacheApi
import app.achievements.log.AchievementEventReporter
import app.achievements3.AchievementStatus2
import com.netflix.cl.model.game.AchievementActionType
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.util.UUID

object AchievementUtils {
    /**
     * The epoch milliseconds of a server date-time. A value that does not parse is reported and
     * counts as no time, 0.
     */
    fun toTimestamp(
        dateTime: String,
        action: AchievementActionType,
        achievementName: String,
        achievementClient: AchievementCacheApi
    ): Long = try {
        OffsetDateTime.parse(dateTime).toInstant().toEpochMilli()
    } catch (e: DateTimeParseException) {
        (achievementClient as AchievementEventReporter)
            .reportError(AchievementStatus2.ERROR_INTERNAL, action, achievementName, e)
        0L
    }

    /** A new key for each request, so the server applies a repeated request only once. */
    fun idempotentKey(): String = UUID.randomUUID().toString()
}
