/*
 * Wraps a query result's nullable player object, and toString prints it.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class NgpPlayerData(
        val ngpPlayer: NgpPlayer?
) : Query.Data {
    override fun toString() =
            "Data(ngpPlayer=$ngpPlayer)"
}
