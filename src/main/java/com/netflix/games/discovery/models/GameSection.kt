package com.netflix.games.discovery.models

/**
 * A section of the games menu: its cursor, heading artwork and title, the games loaded so far
 * and where the next page of games starts.
 */
data class GameSection(
    val cursor: String,
    val artwork: Artwork?,
    val displayString: String?,
    val totalEntitlementCount: Int,
    val games: List<GraphQLGame>,
    val hasNextPage: Boolean,
    val endCursor: String?,
) {
    val hasMore: Boolean get() = hasNextPage

    data class Artwork(val imageUrl: String?, val headline: String?, val subheadline: String?)
}
