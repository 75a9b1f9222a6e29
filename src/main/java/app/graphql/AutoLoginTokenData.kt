/*
 * Carries the token string returned by the createAutoLoginToken mutation, and its type marks it as
 * mutation data rather than query data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

import com.apollographql.apollo3.api.Query

data class AutoLoginTokenData(
        val createAutoLoginToken: String
) : Mutation.Data {
    override fun toString() =
            "Data(createAutoLoginToken=$createAutoLoginToken)"
}
