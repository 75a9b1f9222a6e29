/*
 * Carries the optional player id returned when removing a friend succeeds.
 */
package app.graphql

data class RemoveFriendSuccess(
	val playerId: String?
) {
	override fun toString() = "OnNGPFriendship_RemoveFriendSuccess(playerId=$playerId)"
}
