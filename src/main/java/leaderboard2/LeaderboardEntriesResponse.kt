/*
 * Pairs a leaderboard status with an optional, nullable page of entries.
 */
package leaderboard2

import leaderboard.LeaderboardStatus

data class LeaderboardEntriesResponse(
    val status: LeaderboardStatus,
    val page: LeaderboardPage2?,
)
