package app.friends.ui

/**
 * Whether a player is online (Available) or not (Away); NA when nothing is known.
 */
enum class Availability {
    Available,
    Away,
    NA,
}
