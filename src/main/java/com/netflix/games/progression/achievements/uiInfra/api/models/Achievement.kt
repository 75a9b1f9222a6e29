/*
 * Achievement display data, sortable by status and then by localized title.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

data class Achievement(
  val achievementId: String,
  val localizedTitle: String,
  val localizedDescription: String,
  val imageUrl: String?,
  val status: AchievementStatus
) : Comparable<Achievement> {
  override fun compareTo(other: Achievement): Int {
    val statusCompare = status.compareTo(other.status)
    if (statusCompare == 0) {
      // Equal statuses, such as two unlocked with no dates, break ties by case-sensitive title
      // order.
      return localizedTitle.compareTo(other.localizedTitle)
    }

    return statusCompare
  }
}
