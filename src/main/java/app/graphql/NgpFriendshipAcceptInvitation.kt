package app.graphql

/**
 * The accept-invitation result: the __typename, and the fragment of the type it names (the others
 * stay null).
 */
data class NgpFriendshipAcceptInvitation(
    val typename: String,
    val acceptSuccess: FriendshipAcceptInvitationSuccess?,
    val notFoundError: NgpDescriptionWrapper?,
    val acceptError: NgpFriendshipAcceptInvitationError?,
)
