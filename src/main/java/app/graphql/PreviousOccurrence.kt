/*
 * Pairs a __typename with an optional OnNgpLeaderboardData fragment, and toString prints null when
 * that fragment is absent.
 */
package app.graphql

data class PreviousOccurrence(val __typename: String, val onNGPLeaderboard: OnNgpLeaderboardData?) {
    override fun toString(): String =
        "NgpLeaderboard_previousOccurrence(__typename=" + __typename + ", onNGPLeaderboard=" + onNGPLeaderboard + ")"
}
