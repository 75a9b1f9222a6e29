/*
 * Holds the result of removing a player block: the non-null __typename plus two nullable
 * alternatives, a success value and a not-found error.
 */
package app.graphql

data class RemovePlayerBlockResult(
    val __typename: String,
    val removeSuccess: RemovePlayerBlockSuccess?,
    val notFoundError: OnNgpPlayerPrivacyPlayerBlockNotFoundError?
)
{
    /**
     * The printed labels use the longer GraphQL fragment names instead of the property names.
     */
    override fun toString(): String =
        "NgpPlayerPrivacy_removePlayerBlock(__typename=$__typename, " +
                "onNGPPlayerPrivacy_RemovePlayerBlockSuccess=$removeSuccess, " +
                "onNGPPlayerPrivacy_PlayerBlockNotFoundError=$notFoundError)"

    /**
     * A null member adds 0, so with both members null the result is 31 * 31 * hash(__typename) =
     * 961 times that hash.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (removeSuccess?.hashCode() ?: 0)
        result = 31 * result + (notFoundError?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemovePlayerBlockResult) return false
        if (__typename != other.__typename) return false
        if (removeSuccess != other.removeSuccess) return false
        if (notFoundError != other.notFoundError) return false
        return true
    }
}
