/*
 * Holds a name, a label and an optional LocalizedDescription. PlayerDetails uses it as its config
 * field.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class LocalizedEntry (
  val name: String,
  val label: String,
  val extra: LocalizedDescription?
) {
  override fun toString(): String {
    // Label fragments from adjustValue separate the three fields, and a null extra is appended as
    // null.
    return StringBuilder(UnityPlayerActivity.adjustValue("211E23263E310B040B0B02210E010A1215371C020213463E38110B1E15030003045A"))
      .append(name).append(UnityPlayerActivity.adjustValue("42501D0D0F1802173B0A4D")).append(label)
      .append(UnityPlayerActivity.adjustValue("4250010E0D000B0C080B1429041D02150C021A19020F53")).append(extra)
      .append(')').toString()
  }
}
