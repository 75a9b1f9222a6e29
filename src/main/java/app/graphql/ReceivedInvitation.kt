/*
 * Holds a received invitation: its sender plus a creation time typed as Any.
 */
package app.graphql

data class ReceivedInvitation(
	val createdAt: Any,
	val sender: Sender
) {
	override fun toString() = "FriendshipReceivedInvitation(createdAt=$createdAt, sender=$sender)"
}
