/*
 * Holds a required unlock value and an optional marked-read value, both untyped.
 */
package app.graphql3

data class OnNGPAchievement_Unlocked(
    val unlockedAt: Any,
    val markedReadAt: Any?
)
