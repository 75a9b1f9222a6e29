/*
 * Pairs a typename with an optional NgpAccess and an optional AccessDeniedError. equals and
 * hashCode use all three fields in order, and a null part adds 0 to the hash.
 */
package app.graphql

class NgpCheckAccess(
    val typename: String,
    val onNgpAccess: NgpAccess?,
    val onNgpAccessDeniedError: AccessDeniedError?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpCheckAccess) return false

        if (typename != other.typename) return false
        if (onNgpAccess != other.onNgpAccess) return false
        if (onNgpAccessDeniedError != other.onNgpAccessDeniedError) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + (onNgpAccess?.hashCode() ?: 0)
        result = 31 * result + (onNgpAccessDeniedError?.hashCode() ?: 0)
        return result
    }

    /**
     * Uses GraphQL field spellings such as __typename and onNGPAccess rather than the Kotlin
     * property names.
     */
    override fun toString(): String =
        "NgpCheckAccess(__typename=$typename, onNGPAccess=$onNgpAccess, onNGPAccessDeniedError=$onNgpAccessDeniedError)"
}
