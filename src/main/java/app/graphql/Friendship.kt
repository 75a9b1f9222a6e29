/*
 * Pairs a player with an untyped creation time; neither field may be null.
 */
package app.graphql

data class Friendship(
    val createdAt: Any,
    val player: Player
)
