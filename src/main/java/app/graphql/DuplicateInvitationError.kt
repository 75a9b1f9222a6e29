/*
 * Holds the optional description sent with a duplicate-invitation error.
 */
package app.graphql

data class DuplicateInvitationError(
	val description: String?
) {
	override fun toString() = "OnNGPFriendship_DuplicateInvitationError(description=$description)"
}
