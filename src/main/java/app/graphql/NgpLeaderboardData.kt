package app.graphql

import g5.a0_2

/**
 * This implements a0_2.a_2, and the leaderboard result itself may be null.
 */
data class NgpLeaderboardData(
    val ngpLeaderboard: NgpLeaderboardResult?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
}
