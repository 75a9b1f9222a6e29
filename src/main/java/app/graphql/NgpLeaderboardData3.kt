package app.graphql

import com.apollographql.apollo3.api.Operation

data class NgpLeaderboardData3(val ngpLeaderboard: NgpLeaderboard?) : Operation.Data {
    /**
     * The label reads Data. A null ngpLeaderboard appears as "null".
     */
    override fun toString(): String = "Data(ngpLeaderboard=" + ngpLeaderboard + ")"
}
