/*
 * Holds query response data with one nullable NgpLeaderboardItem, and equality and hashing use
 * that field alone.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Query

data class ResultData(
    val result: NgpLeaderboardItem?
)
    : Query.Data
{
    // The prefix comes from adjustValue, followed by the result and a closing parenthesis.
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("2A111900460F00153E0B1109041C030804000A4D") +
                "$result)"

    // A null result hashes to 0.
    override fun hashCode(): Int =
            result.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultData) return false
        if (result != other.result) return false
        return true
    }
}
