package app.graphql

/**
 * ngpCurrentPlayer is nullable, so this data may hold no current player.
 */
data class CurrentPlayerData(
    val currentPlayer: NgpCurrentPlayer?,
) : g5.a0_2.a_2 {
    override fun toString(): String = "Data(ngpCurrentPlayer=$currentPlayer)"
}
