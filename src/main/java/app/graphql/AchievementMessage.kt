/*
 * Holds an achievement name with an optional message, and toString prints both for debugging.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class AchievementMessage (
  val achievementName: String,
  val message: String?
) {
  override fun toString(): String {
    // The label text comes from UnityPlayerActivity.adjustValue, and a null message is appended as
    // the text null.
    return StringBuilder(UnityPlayerActivity.adjustValue("211E23263E20040D1B0B06080C0B0F133A27001B030E190F26061A07151B0403040911371C0202134600040D1B0B06080C0B0F132B13031550"))
      .append(achievementName).append(UnityPlayerActivity.adjustValue("425000041D1206021753")).append(message)
      .append(')').toString()
  }
}
