/*
 * Holds the optional GraphQL description of a player-to-be-blocked-not-found error.
 */
package app.graphql

data class PlayerToBeBlockedNotFoundError(
        /**
         * GraphQL description of the error
         */
        val description: String?
) {
    override fun toString() =
            "OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError(description=$description)"
}
