/*
 * Immutable holder of an achievement name and idempotent key, with a custom toString.
 */
package app.artwork2

data class AchievementMarkAsReadInput (
    val achievementName: String,
    val idempotentKey: String
) {
    /**
     * Produces text such as NGPAchievement_MarkAsReadInput(achievementName=a, idempotentKey=k).
     */
    override fun toString() = buildString {
            append("NGPAchievement_MarkAsReadInput(")
        append("achievementName=").append(achievementName)
        append(", ")
        append("idempotentKey=").append(idempotentKey)
        append(')')
    }
}
