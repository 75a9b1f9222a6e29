/*
 * Holds a player lookup result as a type name plus three nullable branches: a found player, a
 * not-found error and a lookup error.
 */
package app.graphql

data class NgpPlayer(
    val __typename: String,
    val player: OnNgpPlayer?,
    val notFoundError: NgpPlayerNotFoundError?,
    val lookupError: PlayerLookupError?
) {
    override fun toString(): String = "NgpPlayer(__typename=$__typename, onNGPPlayer=$player, onNGPPlayerNotFoundError=$notFoundError, onNGPPlayerLookupError=$lookupError)"
}
