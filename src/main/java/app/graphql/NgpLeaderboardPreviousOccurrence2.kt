/*
 * Holds a type name and an optional Leaderboard, which toString prints under onNGPLeaderboard,
 * showing null when it is absent.
 */
package app.graphql

data class NgpLeaderboardPreviousOccurrence2(
    val typename: String,
    val onNgpLeaderboard: Leaderboard?
) {
    override fun toString(): String =
        "NgpLeaderboard_previousOccurrence(__typename=$typename, onNGPLeaderboard=$onNgpLeaderboard)"
}
