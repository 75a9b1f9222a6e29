/*
 * Page info plus an edge list, both exposed as Java fields.
 */
package app.graphql3

data class LeaderboardEntries(
  @JvmField val pageInfo: NamedFragment,
  @JvmField val entries: List<Edge>,
) : g5.t_2
