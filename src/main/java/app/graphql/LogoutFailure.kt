/*
 * Carries a logout failure as its non-null GraphQL __typename and reason, and both fields take
 * part in equality, hashing and toString.
 */
package app.graphql

data class LogoutFailure(
    val __typename: String,
    val reason: String
)
{
    override fun toString(): String =
        "OnNGPLogoutFailure(__typename=$__typename, reason=$reason)"

    /**
     * With hashes t and r for the two fields, the result is 31 * t + r, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutFailure) return false
        if (__typename != other.__typename) return false
        if (reason != other.reason) return false
        return true
    }
}
