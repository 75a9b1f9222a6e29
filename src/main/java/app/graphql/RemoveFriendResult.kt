/*
 * Result of a friend removal, made of a __typename plus three nullable variants for success,
 * friendship-not-found and removal error.
 */
package app.graphql

data class RemoveFriendResult(
    val __typename: String,
    val removeFriendSuccess: RemoveFriendSuccess?,
    val friendshipNotFoundError: FriendshipNotFoundError?,
    val removeFriendError: RemoveFriendError?
) {
    /**
     * Concatenation turns each null variant into the text null, so the output lists all four keys.
     */
    override fun toString(): String =
        "NgpFriendship_removeFriend(__typename=" + __typename + ", onNGPFriendship_RemoveFriendSuccess=" + removeFriendSuccess +
            ", onNGPFriendship_FriendshipNotFoundError=" + friendshipNotFoundError +
            ", onNGPFriendship_RemoveFriendError=" + removeFriendError + ")"
}
