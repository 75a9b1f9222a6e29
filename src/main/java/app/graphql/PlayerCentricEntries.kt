/*
 * Holds the GraphQL __typename with optional leaderboard entries; equality needs both fields to
 * match, and the hash folds the entries' hash into the typename's, using 0 when the entries are
 * null.
 */
package app.graphql

import app.graphql3.LeaderboardEntries

class PlayerCentricEntries(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerCentricEntries) return false

    if (__typename != other.__typename) return false
    if (leaderboardEntries != other.leaderboardEntries) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (leaderboardEntries?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "PlayerCentricEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
}
