package app.layout.spacing

/**
 * The sizes in which a player's avatar is drawn.
 */
enum class ExecuteContinuation {
    Regular,
    Large,
}
