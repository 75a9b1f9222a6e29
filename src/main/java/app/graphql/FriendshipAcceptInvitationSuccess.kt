/*
 * Carries the result of accepting a friendship invitation, with a nullable sender id.
 */
package app.graphql

data class FriendshipAcceptInvitationSuccess(
  val senderId: String?,
) {
  override fun toString(): String = "OnNGPFriendship_AcceptInvitationSuccess(senderId=$senderId)"
}
