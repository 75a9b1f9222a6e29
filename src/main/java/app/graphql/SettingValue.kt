/*
 * Wraps a single setting string. toString puts it between a label from adjustValue and a closing
 * parenthesis.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class SettingValue (
  val setting: String
) {
  override fun toString(): String {
    return StringBuilder(UnityPlayerActivity.adjustValue("211E23263E310B040B0B023D13071706060B31251D050F1502350007060C021732021106071E0A321B020400011D581E041A150E0B1553"))
      .append(setting).append(')').toString()
  }
}
