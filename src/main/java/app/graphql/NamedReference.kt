/*
 * Holds a name and a required FriendshipReceivedInvitations reference, and toString puts a string
 * from UnityPlayerActivity.adjustValue in front of each value and ends with a parenthesis.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class NamedReference(
  val name: String,
  val reference: FriendshipReceivedInvitations
) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("20171D221B1315001C1A2001001704154D2D310414110B0F06081753") + name +
      UnityPlayerActivity.adjustValue("4250020F20263726071C02080F1A310B040B0B0250") + reference + ")"
}
