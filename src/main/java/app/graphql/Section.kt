package app.graphql

/**
 * The current player's id and the players it blocks, each with the time of the block.
 */
data class Section(
    val id: String,
    val blocks: List<Block>
)
