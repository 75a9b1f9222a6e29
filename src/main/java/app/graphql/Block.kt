package app.graphql

data class Block(
    val createdAt: Any,
    val player: Player
) {
    override fun toString(): String = "Block(createdAt=$createdAt, player=$player)"
}
