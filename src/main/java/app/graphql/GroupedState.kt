package app.graphql

import app.artwork2.GamingMetadata

/**
 * The game being played on the current platform: its release status, its sunset notice and the
 * game itself, each of which may be null.
 */
data class GroupedState(
    val category: GamingMetadata?,
    val details: SunsetNotice?,
    val summary: Game?
)
