/*
 * Pairs a required type name with an integer video id.
 */
package app.graphql3

data class Video(
  val __typename: String,
  val videoId: Int,
)
