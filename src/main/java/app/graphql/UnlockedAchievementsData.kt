/*
 * Mutation result listing AchievementUnlockedMarkAsRead items, and toString joins a prefix from
 * adjustValue, the list's string form and a closing parenthesis.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation
import com.unity3d.player.UnityPlayerActivity

data class UnlockedAchievementsData(
  val achievements: List<AchievementUnlockedMarkAsRead>
) : Mutation.Data {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("2A111900460F0015330D18040418040A001C1A2F180F020E040E170A3D0C1305201437170F1450") +
      achievements + ")"
}
