/*
 * Pairs a recommended player with the reason for the recommendation.
 */
package app.graphql

import app.artwork2.RecommendationReason

data class FriendshipRecommendation (
  val recommendationReason: RecommendationReason,
  val player: PlayerData
)
