/*
 * Pairs a creation time of any type with a player whose fields come from TreatmentTarget.
 */
package app.graphql

import app.graphql3.TreatmentTarget

data class Block(
    val createdAt: Any,
    val player: Player
) {
    override fun toString(): String = "Block(createdAt=$createdAt, player=$player)"

    data class Player(
        val __typename: String,
        val playerFields: TreatmentTarget
    )
}
