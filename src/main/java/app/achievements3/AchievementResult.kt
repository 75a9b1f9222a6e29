package app.achievements3

import com.netflix.games.progression.achievements.Achievement

/**
 * The outcome of one unlock: the achievement as the game sees it, with the status of the call.
 */
sealed interface AchievementResult {
    val status: AchievementStatus2
    val achievement: Achievement
}

data class Success(override val achievement: Achievement) : AchievementResult {
    override val status: AchievementStatus2 = AchievementStatus2.OK
}

data class Failure(override val status: AchievementStatus2, override val achievement: Achievement) : AchievementResult

/** The achievements of the current profile, as a list call returns them. */
data class SuccessResult(val achievements: List<Achievement>)

data class FailureResult(val status: AchievementStatus2)
