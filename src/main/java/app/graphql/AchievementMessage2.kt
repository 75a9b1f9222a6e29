/*
 * Pairs an achievement name with an optional message and prints both through toString.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class AchievementMessage2 (val achievementName: String,
                                val message: String?
) {
  /**
   * Each label comes from a call to UnityPlayerActivity.adjustValue at every call, and a null
   * message prints as null.
   */
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("211E23263E20040D1B0B06080C0B0F133A331C1305081804032411061908170B0C020B062B021F0E1C4906061A07151B04030409113C0F1D085C") +
      achievementName + UnityPlayerActivity.adjustValue("425000041D1206021753") + message + ")"
}
