package leaderboard2

import leaderboard.LeaderboardRefreshInfo

/**
 * Name, entry count and start dates of a leaderboard.
 *
 * @property leaderboardName leaderboard name this information concerns
 * @property count the total number of entries in the leaderboard
 */
data class LeaderboardInfoImpl(
    val leaderboardName: String?,
    val count: Int,
    val nextStartDate: String?,
    val startDate: String?,
) : LeaderboardRefreshInfo
