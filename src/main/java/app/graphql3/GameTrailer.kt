/*
 * Holds a game id and its optional recommended trailer, implementing t_2.
 */
package app.graphql3

import g5.t_2

data class GameTrailer(
  val gameId: Int,
  val recommendedTrailer: RecommendedTrailer?,
) : t_2
