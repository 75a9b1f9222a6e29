/*
 * One page of leaderboard entries with cursors; a null or blank cursor means no page in that
 * direction.
 */
package com.netflix.games.progression.leaderboards

data class LeaderboardPage(
    val leaderboardEntries: List<LeaderboardEntry>?,
    val startCursor: String?,
    val endCursor: String?
) {
  val hasNextPage: Boolean
    get() = !endCursor.isNullOrBlank()

  val hasPreviousPage: Boolean
    get() = !startCursor.isNullOrBlank()
}
