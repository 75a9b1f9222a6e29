/*
 * Holds whether a locked achievement is hidden, and toString prints it under a fixed label.
 */
package app.graphql3

data class AchievementLocked(
  val isHidden: Boolean,
) {
  override fun toString(): String = "OnNGPAchievement_Locked(isHidden=$isHidden)"
}
