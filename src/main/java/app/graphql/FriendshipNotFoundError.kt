/*
 * Carries the description of a friendship-not-found error, and equality and hashing use only that
 * nullable description, where null hashes to 0.
 */
package app.graphql

data class FriendshipNotFoundError(
    val description: String?
)
{
    override fun toString(): String =
        "OnNGPFriendship_FriendshipNotFoundError(description=$description)"

    override fun hashCode(): Int =
        description.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendshipNotFoundError) return false
        if (description != other.description) return false
        return true
    }
}
