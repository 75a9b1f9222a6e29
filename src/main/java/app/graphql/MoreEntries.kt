/*
 * Pairs a GraphQL type name with a required LeaderboardEntries value, and data class equality
 * compares both.
 */
package app.graphql

import app.graphql3.LeaderboardEntries

data class MoreEntries(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries
)
