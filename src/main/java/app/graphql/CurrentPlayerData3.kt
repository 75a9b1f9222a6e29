package app.graphql

import com.apollographql.apollo3.api.Query

/**
 * Response data of the blocked-players query: the current player, which may be null.
 */
data class CurrentPlayerData3(
    val ngpCurrentPlayer: NamedSource?
) : Query.Data
