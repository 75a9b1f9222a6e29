/*
 * Mutation response data carrying the vended player authorization code as a tagged reference.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class VendPlayerAuthorizationData(
    val ngpVendPlayerAuthorizationCode: TaggedReference2,
) : Mutation.Data {
    override fun toString(): String = "Data(ngpVendPlayerAuthorizationCode=$ngpVendPlayerAuthorizationCode)"
}
