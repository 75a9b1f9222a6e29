/*
 * Pairs a GraphQL type name with its LeaderboardEntries payload.
 */
package app.graphql

import app.graphql3.LeaderboardEntries

data class TopEntries(val __typename : String,
                      val leaderboardEntries : LeaderboardEntries)
