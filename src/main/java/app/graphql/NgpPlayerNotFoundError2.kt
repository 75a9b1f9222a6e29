/*
 * Describes a player-not-found error as a type name, the player id that was looked up and an
 * optional LocalizedDescription2.
 */
package app.graphql

data class NgpPlayerNotFoundError2(val __typename: String, val playerId: String, val
localizedDescription: LocalizedDescription2?) {
    override fun toString(): String =
        "OnNGPPlayerNotFoundError(__typename=${__typename}, playerId=$playerId, localizedDescription=$localizedDescription)"
}
