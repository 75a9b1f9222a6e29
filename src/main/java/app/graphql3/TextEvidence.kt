/*
 * Holds an optional text and an optional evidence key, which toString joins with label strings
 * from UnityPlayerActivity.adjustValue.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class TextEvidence(
  val text: String?,
  val evidenceKey: String?
) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("2D1F03150B191310130223140F0111140C01460408191A5C") + text +
      UnityPlayerActivity.adjustValue("425008170705020B110B3B081853") + evidenceKey + ")"
}
