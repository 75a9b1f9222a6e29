/*
 * Top-level query result with an optional list of PlayerDetails, where null and an empty list stay
 * distinct.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class NgpPlayersData2(
  val ngpPlayers: List<PlayerDetails>?
) : Query.Data {
  override fun toString(): String = "Data(ngpPlayers=$ngpPlayers)"
}
