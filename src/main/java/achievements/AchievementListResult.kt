/*
 * Models the outcome of an achievement list fetch as a sealed type, so callers branch on Success
 * or AchievementListFailure. Success always reports OK, while a failure carries its status and by
 * default no list.
 */
package achievements

import app.achievements3.AchievementStatus2
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.unity3d.player.UnityPlayerActivity

sealed interface AchievementListResult {
    val status: AchievementStatus2
    val achievements: List<AchievementEntry>?

    data class Success(
        override val achievements: List<AchievementEntry>?
    ): AchievementListResult {
        override val status: AchievementStatus2 = AchievementStatus2.OK
    }

    data class AchievementListFailure(
        override val status: AchievementStatus2,
        override val achievements: List<AchievementEntry>? = null,
    ): AchievementListResult {
        /**
         * The text joins two strings produced by UnityPlayerActivity.adjustValue with the status,
         * the achievements value and a closing parenthesis.
         */
        override fun toString(): String =
            UnityPlayerActivity.adjustValue("2811040D1B13024D011A1119141D5C") + status +
                UnityPlayerActivity.adjustValue("42500C020608021317031503151D5C") + achievements + ")"
    }
}
