package app.graphql

import com.apollographql.apollo3.api.Query

/**
 * Response data of the player-centred entries query: the leaderboard, which may be null.
 */
data class LeaderboardData(
    val leaderboard: NgpLeaderboard3?
) : Query.Data
