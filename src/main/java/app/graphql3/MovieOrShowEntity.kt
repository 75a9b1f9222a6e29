/*
 * Pairs a GraphQL __typename with optional VideoSummaryData and is typed as t_2.
 */
package app.graphql3

import g5.t_2

data class MovieOrShowEntity(
  val __typename: String,
  val videoSummaryData: VideoSummaryData?,
): t_2
