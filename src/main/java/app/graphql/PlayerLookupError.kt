/*
 * Holds an error value with a typename, a playerId and an optional localizedDescription. All three
 * fields decide equality and hash, and a null description adds 0 to the hash.
 */
package app.graphql

class PlayerLookupError(
    val typename: String,
    val playerId: String,
    val localizedDescription: TextValue2?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerLookupError) return false

        if (typename != other.typename) return false
        if (playerId != other.playerId) return false
        if (localizedDescription != other.localizedDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + playerId.hashCode()
        result = 31 * result + (localizedDescription?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the typename under its GraphQL spelling, __typename.
     */
    override fun toString(): String =
        "OnNGPPlayerLookupError(__typename=$typename, playerId=$playerId, localizedDescription=$localizedDescription)"
}
