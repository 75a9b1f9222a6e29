/*
 * Holds one optional description string, compared and printed by data class rules.
 */
package app.graphql

data class OnNGPFriendshipSendInvitationError(
  val description: String?
)
