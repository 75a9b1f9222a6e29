/*
 * Query response data with an optional current player, printed as ngpCurrentPlayer.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class CurrentPlayerData(
    val currentPlayer: NgpCurrentPlayer?,
) : Query.Data {
    override fun toString(): String = "Data(ngpCurrentPlayer=$currentPlayer)"
}
