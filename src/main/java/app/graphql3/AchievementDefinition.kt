/*
 * Holds the title, the locked and unlocked descriptions and icons, the creation time and the sort
 * order of one achievement. equals, hashCode and toString are all defined over these seven
 * properties.
 */
package app.graphql3

import g5.t_2

class AchievementDefinition(
  val title: String,
  val lockedDescription: String,
  val lockedIconUrl: Any?,
  val unlockedDescription: String,
  val unlockedIconUrl: Any?,
  val createdAt: Any?,
  val lockedSortOrder: kotlin.Int?,
) : t_2 {
  /**
   * Compares every property in declaration order and stops at the first mismatch. Each of the four
   * nullable properties counts as equal when both sides are null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementDefinition) return false
    if (title != other.title) return false
    if (lockedDescription != other.lockedDescription) return false
    if (lockedIconUrl != other.lockedIconUrl) return false
    if (unlockedDescription != other.unlockedDescription) return false
    if (unlockedIconUrl != other.unlockedIconUrl) return false
    if (createdAt != other.createdAt) return false
    if (lockedSortOrder != other.lockedSortOrder) return false
    return true
  }

  /**
   * Folds the properties in the same order as equals, multiplying by 31 at each step and counting
   * a null as 0, so equal instances get equal hashes. Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var __result = title.hashCode()
    __result = 31 * __result + lockedDescription.hashCode()
    __result = 31 * __result + (lockedIconUrl?.hashCode() ?: 0)
    __result = 31 * __result + unlockedDescription.hashCode()
    __result = 31 * __result + (unlockedIconUrl?.hashCode() ?: 0)
    __result = 31 * __result + (createdAt?.hashCode() ?: 0)
    __result = 31 * __result + (lockedSortOrder?.hashCode() ?: 0)
    return __result
  }

  override fun toString(): String =
      "AchievementDefinition(title=$title, lockedDescription=$lockedDescription, lockedIconUrl=$lockedIconUrl, unlockedDescription=$unlockedDescription, unlockedIconUrl=$unlockedIconUrl, createdAt=$createdAt, lockedSortOrder=$lockedSortOrder)"
}
