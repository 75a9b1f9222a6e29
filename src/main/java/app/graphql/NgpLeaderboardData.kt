package app.graphql

import com.apollographql.apollo3.api.Query

import com.apollographql.apollo3.api.Operation

/**
 * This implements Operation.Data, and the leaderboard result itself may be null.
 */
data class NgpLeaderboardData(
    val ngpLeaderboard: NgpLeaderboardResult?
) : Query.Data {
    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
}
