/*
 * Mutation result data wrapping the list of achievement unlocks; equality and hash delegate to
 * that list, so two results match when their lists hold equal elements in the same order.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

class AchievementUnlockData(
  val ngpAchievement_unlock: List<app.graphql.AchievementUnlock>
) : Mutation.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementUnlockData) return false

    if (ngpAchievement_unlock != other.ngpAchievement_unlock) return false

    return true
  }

  override fun hashCode(): Int = ngpAchievement_unlock.hashCode()

  override fun toString(): String = "Data(ngpAchievement_unlock=$ngpAchievement_unlock)"
}
