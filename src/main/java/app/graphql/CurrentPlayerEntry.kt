/*
 * Holds a GraphQL type name and a leaderboard entry, which may be null.
 */
package app.graphql

import app.graphql3.SlotPayload

data class CurrentPlayerEntry(
        val __typename: String,
        /**
         * Fields for leaderboard entry
         */
        val leaderboardEntry: SlotPayload?
) {
    /**
     * A null leaderboard entry prints as the text null, as Kotlin string templates do.
     */
    override fun toString() =
            "CurrentPlayerEntry(__typename=${__typename}, leaderboardEntry=${leaderboardEntry})"
}
