/*
 * Models the outcome for one entry of a read-receipt request. Success always carries an entry and
 * reports OK, while Failure holds any error status with an optional entry and server message.
 */
package achievements

import app.achievements3.AchievementStatus2
import com.netflix.games.progression.achievements.db.AchievementEntry

sealed interface AchievementResult {
    val status: AchievementStatus2
    val achievement: AchievementEntry?

    data class Success(
        override val achievement: AchievementEntry
    ): AchievementResult {
        override val status: AchievementStatus2 = AchievementStatus2.OK
    }

    data class Failure(
        override val status: AchievementStatus2,
        override val achievement: AchievementEntry? = null,
        val errorMessage: String? = null
    ): AchievementResult
}
