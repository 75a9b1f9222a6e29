/*
 * Pairs an achievement name with an idempotentKey as one immutable value.
 */
package app.artwork2

public data class NGPAchievement_UnlockInput(
    public val achievementName: String,
    public val idempotentKey: String,
)
