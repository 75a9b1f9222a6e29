/*
 * Carries the optional id of the player unblocked after the block was removed.
 */
package app.graphql

data class RemovePlayerBlockSuccess(
	val unblockedId: String?
) {
	override fun toString() = "OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(unblockedId=$unblockedId)"
}
