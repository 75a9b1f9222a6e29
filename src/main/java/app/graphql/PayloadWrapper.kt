/*
 * Query response data holding an optional leaderboard previous-occurrence payload.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Query

data class PayloadWrapper(
    val payload: NgpLeaderboardPreviousOccurrence2?,
) : Query.Data {
    /**
     * Prefixes the payload with one adjustValue result and closes with a parenthesis.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("2A111900460F00153E0B1109041C030804000A2F1D130B170E0A071D3F0E021B1315001C0D1550"))
            .append(payload).append(')').toString()
}
