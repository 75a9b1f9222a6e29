package app.graphql

/**
 * Response data of the blocked-players query: the current player, which may be null.
 */
data class CurrentPlayerData3(
    val ngpCurrentPlayer: NamedSource?
) : g5.a0_2.a_2
