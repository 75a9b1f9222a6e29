/*
 * Keys one set of leaderboard entries by a string.
 */
package app.graphql

import app.graphql3.LeaderboardEntries
import com.unity3d.player.UnityPlayerActivity

data class TypedEntries(
  val key: String,
  val entries: LeaderboardEntries,
) {
  /**
   * Joins two adjustValue strings with key and entries, then a closing parenthesis; neither field
   * is nullable.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("3A1F1D240015150C171D58323E1A1817001C0F1D085C") + key +
          UnityPlayerActivity.adjustValue("425001040F0502171001111F052B0F13171B0B0350") + entries + ")"
}
