/*
 * Wraps a query result's nullable leaderboard node payload.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Query

data class LeaderboardInfoData(
        val payload: NgpLeaderboardNode2?
) : Query.Data {
    /**
     * The text is a prefix from adjustValue, then the payload or null, then ')'.
     */
    override fun toString() =
            UnityPlayerActivity.adjustValue("2A111900460F00153E0B1109041C030804000A4D") + payload + ')'
}
