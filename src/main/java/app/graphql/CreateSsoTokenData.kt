package app.graphql

import com.apollographql.apollo3.api.Operation

/**
 * createSSOToken is a required string, so this data cannot exist without one.
 */
data class CreateSsoTokenData(
    val createSSOToken: String,
) : Operation.Data {
    override fun toString(): String = "Data(createSSOToken=$createSSOToken)"
}
