/*
 * Wraps an optional ImageUrl, which is null when no image is given.
 */
package app.graphql3

data class Avatar(
  val image: ImageUrl?,
)
