/*
 * Has the same shape as NgpPlayerNotFoundError2 but holds a LocalizedDescription3, and its
 * toString prints the same label.
 */
package app.graphql

data class NgpPlayerNotFoundErrorAlt(val __typename: String, val playerId: String, val
localizedDescription: LocalizedDescription3?) {
    override fun toString(): String =
        "OnNGPPlayerNotFoundError(__typename=${__typename}, playerId=$playerId, localizedDescription=$localizedDescription)"
}
