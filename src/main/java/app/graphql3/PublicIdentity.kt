/*
 * Pairs a required type-name string with an optional handle. Equality and hashing cover both
 * fields, and toString labels typename as __typename.
 */
package app.graphql3

class PublicIdentity(
    val typename: String,
    val handle: Handle?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublicIdentity) return false

        if (typename != other.typename) return false
        if (handle != other.handle) return false

        return true
    }

    /**
     * With a null handle, the hash is 31 times the typename hash.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + (handle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PublicIdentity(__typename=$typename, handle=$handle)"
}
