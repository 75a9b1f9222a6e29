package app.graphql

import g5.a0_2

class AchievementUnlockData(
  val ngpAchievement_unlock: List<app.graphql.AchievementUnlock>
) : a0_2.a_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementUnlockData) return false

    // List equality is element-wise and order-sensitive, so the same unlocks in another order are
    // not equal.
    if (ngpAchievement_unlock != other.ngpAchievement_unlock) return false

    return true
  }

  override fun hashCode(): Int = ngpAchievement_unlock.hashCode()

  override fun toString(): String = "Data(ngpAchievement_unlock=$ngpAchievement_unlock)"
}
