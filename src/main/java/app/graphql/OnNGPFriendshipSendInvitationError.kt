package app.graphql

/**
 * The description may be null.
 */
data class OnNGPFriendship_SendInvitationError(
  val description: String?
)
