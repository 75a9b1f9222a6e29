package app.graphql

import com.apollographql.apollo3.api.Operation

/**
 * ngpCurrentPlayer is nullable, so this data may hold no current player.
 */
data class CurrentPlayerData(
    val ngpCurrentPlayer: NgpCurrentPlayer?,
) : Operation.Data {
    override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
}
