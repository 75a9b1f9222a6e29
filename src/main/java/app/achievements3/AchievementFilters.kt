package app.achievements3

import agents.ClientAgent
import app.variant.AvailabilityState
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.util.Date

/**
 * The rules the achievement syncs share: when a receipt that the server has not taken is given
 * up, and the clock and dates they use.
 */
object AchievementFilters {
    val store = Store()

    class Store {
        fun currentTimeMillis(): Long = System.currentTimeMillis()

        fun toDate(timestamp: Long): Date = Date(timestamp)

        /** An unlock receipt is given up once it is older than a week and was sent three times. */
        fun matchesTimestamp(timestamp: Long?): Boolean =
            timestamp != null && currentTimeMillis() - timestamp > MAX_AGE_MS

        fun matchesRetryCount(retryCount: Int): Boolean = retryCount >= MAX_RETRIES

        /** A read receipt is given up by the same rule as an unlock receipt. */
        fun isTimestampValid(timestamp: Long?): Boolean = matchesTimestamp(timestamp)

        fun isRetryAllowed(retryCount: Int): Boolean = matchesRetryCount(retryCount)

        /** Whether the game has achievements, as the last sync of the stored ones found. */
        fun isEnabled(): Boolean =
            (NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(ClientAgent::class.java))
                ?.diskCache?.availability?.state == AvailabilityState.AVAILABLE
    }

    private const val MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000
    private const val MAX_RETRIES = 3
}
