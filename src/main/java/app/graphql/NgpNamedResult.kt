/*
 * Pairs a required key with optional leaderboard entries, with a custom text form.
 */
package app.graphql

import app.graphql3.LeaderboardEntries
import com.unity3d.player.UnityPlayerActivity

public data class NgpNamedResult(
  public val key: String,
  public val `value`: LeaderboardEntries?,
) {
  /**
   * Builds text from two adjustValue results for fixed arguments, placing key and value after each
   * and ending with a closing parenthesis.
   */
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("3E1C0C180B1324001C1A0204022B0F13171B0B03453E31151E15170011000453") + key +
      UnityPlayerActivity.adjustValue("425001040F0502171001111F052B0F13171B0B0350") + value + ')'
}
