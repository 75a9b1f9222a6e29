/*
 * Wraps leaderboard entries together with their GraphQL type name.
 */
package app.graphql

import app.graphql3.LeaderboardEntries

data class MoreEntries2(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries,
) {
  /**
   * Prints as MoreEntries, without the 2 in the class name.
   */
  override fun toString(): String =
      "MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
}
