/*
 * Mutation response data carrying the SSO token string returned by createSSOToken.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class CreateSsoTokenData(
    val createSSOToken: String,
) : Mutation.Data {
    override fun toString(): String = "Data(createSSOToken=$createSSOToken)"
}
