/*
 * Holds a GraphQL object's type name and an optional SlotPayload leaderboard entry, and toString
 * prints both.
 */
package app.graphql

import app.graphql3.SlotPayload

data class CurrentPlayerEntry2(
  val __typename: String,
  val leaderboardEntry: SlotPayload?
) {
  override fun toString(): String = "CurrentPlayerEntry(__typename=$__typename, leaderboardEntry=$leaderboardEntry)"
}
