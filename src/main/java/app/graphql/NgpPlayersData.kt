package app.graphql

import com.apollographql.apollo3.api.Query

/**
 * Response data of the players-presence query: one entry for each player id asked for.
 */
data class NgpPlayersData(
    val ngpPlayers: List<NgpPlayer2>?
) : Query.Data
