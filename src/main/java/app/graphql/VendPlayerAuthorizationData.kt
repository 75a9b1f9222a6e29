package app.graphql

import com.apollographql.apollo3.api.Operation

/**
 * The authorization field is non-null, so this data cannot be built without it.
 */
data class VendPlayerAuthorizationData(
    val ngpVendPlayerAuthorizationCode: TaggedReference2,
) : Operation.Data {
    override fun toString(): String = "Data(ngpVendPlayerAuthorizationCode=$ngpVendPlayerAuthorizationCode)"
}
