package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class ScopedRequest(
  val typename: String,
  val payload: SlotPayload,
) {
  /**
   * Replaces the generated toString and prints the typename before the payload.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("201F0904463E38110B1E15030003045A") + typename +
      UnityPlayerActivity.adjustValue("425001040F0502171001111F052B0F13170B53") + payload + ")"
}
