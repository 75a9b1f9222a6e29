/*
 * Wraps a query result's nullable current-player reference, and toString prints it.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class CurrentPlayerData2(
        val ngpCurrentPlayer: NamedReference?
) : Query.Data {
    override fun toString() =
            "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
}
