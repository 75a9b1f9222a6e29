package app.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * Response data of the SSO-token renewal: the renewal result, which may be null.
 */
data class NgpRenewSsoTokenData(
    val wrapped: RenewSsoTokenResult?
) : Mutation.Data
