/*
 * Success result that carries the optional id of the invitation's receiver.
 */
package app.graphql

data class OnNgpFriendshipSendInvitationSuccess(val receiverId: String?) {
  override fun toString(): String = "OnNGPFriendship_SendInvitationSuccess(receiverId=${receiverId})"
}
