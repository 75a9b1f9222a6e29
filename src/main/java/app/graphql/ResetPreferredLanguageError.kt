/*
 * Holds the optional GraphQL description returned when resetting the preferred language fails.
 */
package app.graphql

data class ResetPreferredLanguageError(
        /**
         * GraphQL description of the error
         */
        val description: String?
) {
    override fun toString() =
            "OnNGPPlayer_ResetPreferredLanguageError(description=$description)"
}
