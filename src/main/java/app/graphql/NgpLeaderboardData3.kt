/*
 * Apollo Query.Data root holding an optional ngpLeaderboard, which toString prints by name.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class NgpLeaderboardData3(val ngpLeaderboard: NgpLeaderboard?) : Query.Data {
    override fun toString(): String = "Data(ngpLeaderboard=" + ngpLeaderboard + ")"
}
