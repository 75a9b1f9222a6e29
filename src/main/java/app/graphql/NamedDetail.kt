/*
 * Holds a required name and an optional FullHandle detail, and toString joins two prefixes from
 * adjustValue with both values.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class NamedDetail(
  val name: String,
  val detail: FullHandle?
) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("3E050F0D07022E0117000404151749383A061700080F0F0C0258") + name +
      UnityPlayerActivity.adjustValue("4250050000050B004F") + detail + ")"
}
