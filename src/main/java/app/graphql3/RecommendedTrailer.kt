/*
 * Wraps the optional TrackedViewable video of a recommended trailer.
 */
package app.graphql3

data class RecommendedTrailer(
  val video: TrackedViewable?,
)
