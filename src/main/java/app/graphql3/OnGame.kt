/*
 * Holds a game's id, details page type and unified entity id, plus an optional title and tags,
 * where both the tag list and its entries can be null.
 */
package app.graphql3

import app.artwork2.DetailsPageType

data class OnGame(
  val gameId: Int,
  val detailsPageType: DetailsPageType,
  val unifiedEntityId: String,
  val title: String?,
  val tags: List<Tag?>?,
)
