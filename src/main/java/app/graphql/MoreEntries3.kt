/*
 * Pairs a type name with required leaderboard entries and prints them under the MoreEntries label,
 * showing the type name as __typename.
 */
package app.graphql

import app.graphql3.LeaderboardEntries

data class MoreEntries3(
    val typename: String,
    val leaderboardEntries: LeaderboardEntries
) {
    override fun toString(): String = "MoreEntries(__typename=$typename, leaderboardEntries=$leaderboardEntries)"
}
