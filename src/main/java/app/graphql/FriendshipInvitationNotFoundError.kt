/*
 * Holds an optional description as a not-found result value, and builds its equality, hash and
 * text form from that description alone.
 */
package app.graphql

class FriendshipInvitationNotFoundError(
    val description: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendshipInvitationNotFoundError) return false

        if (description != other.description) return false

        return true
    }

    /**
     * A null description hashes to 0, matching the null check in equals.
     */
    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String = "OnNGPFriendship_InvitationNotFoundError(description=$description)"
}
