package app.graphql

/**
 * Error case carrying only an optional description.
 */
data class RemoveFriendError(
        /**
         * GraphQL description of the error
         */
        val description: String?
) {
    /**
     * Prints the GraphQL type label rather than the class name.
     */
    override fun toString() =
            "OnNGPFriendship_RemoveFriendError(description=$description)"
}
