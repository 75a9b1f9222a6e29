/*
 * Holds the nullable ngpLeaderboard node of a query response and prints it with a "Data(" prefix.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class NgpLeaderboardData2(
  val ngpLeaderboard: NgpLeaderboardNode?
) : Query.Data {
  override fun toString(): String {
    return "Data(ngpLeaderboard=$ngpLeaderboard)"
  }
}
