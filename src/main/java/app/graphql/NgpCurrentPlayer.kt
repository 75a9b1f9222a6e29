package app.graphql

/**
 * The current player of the presences query: its __typename, and its id and friendships when it is
 * an NGPCurrentPlayer.
 */
data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer?,
)
