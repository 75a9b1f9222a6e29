/*
 * Optional key and URL of a vertical artwork entry, printed by the data class's default toString.
 */
package app.graphql3

data class VerticalArtwork(
  val key: String?,
  val url: String?
)
