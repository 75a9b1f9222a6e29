/*
 * Holds an achievement's name and an optional message for a locked-achievement error, printed
 * under a fixed label.
 */
package app.graphql

data class AchievementLockedError(
    val achievementName: String,
    val message: String?
) {
    override fun toString(): String =
        "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, message=$message)"
}
