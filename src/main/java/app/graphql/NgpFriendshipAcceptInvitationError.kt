/*
 * Carries the optional description text of a friendship invitation acceptance error.
 */
package app.graphql

data class NgpFriendshipAcceptInvitationError(val description: String?) {
    override fun toString(): String = "OnNGPFriendship_AcceptInvitationError(description=$description)"
}
