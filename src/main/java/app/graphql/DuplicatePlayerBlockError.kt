/*
 * Carries the description of a duplicate player block error, and equality and hashing compare only
 * that nullable description, where null hashes to 0.
 */
package app.graphql

data class DuplicatePlayerBlockError(
    val description: String?
)
{
    override fun toString(): String =
        "OnNGPPlayerPrivacy_DuplicatePlayerBlockError(description=$description)"

    override fun hashCode(): Int =
        description.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DuplicatePlayerBlockError) return false
        if (description != other.description) return false
        return true
    }
}
