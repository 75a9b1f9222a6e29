package app.graphql

/**
 * Information about the current player.
 */
data class OnNGPCurrentPlayer(
    val id: String,
    val friendships: List<Friendship>
)
