package auth

import app.artwork2.TokenScope as MutationArgs
import app.graphql.AutoLoginTokenData
import app.graphql.CreateAutoLoginTokenMutation
import authstatus.AuthStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import com.apollographql.apollo3.exception.ApolloException as GraphQLException

class TokenFetcher(
    val userAgent: UserAgent,
    mutationArgs: MutationArgs,
) {
    val request = CreateAutoLoginTokenMutation(mutationArgs)

    suspend fun fetchToken(): AuthResult {
        // Stays null when the request itself fails; set when only reading its data fails.
        var response: ApolloResponse<*>? = null
        // A successful request returns from inside the try, so the code below runs only after a
        // GraphQLException or when the response carries no usable data.
        val exception: Exception? = try {
            response = userAgent.graphQLRepository.mutate(request)
            // A null or blank token both yield EMPTY_TOKEN with a null token. Other exception
            // types are not caught here; a response without data falls through with no exception.
            val data = response.data as? AutoLoginTokenData
            if (data != null) return data.createAutoLoginToken?.let {
                if(it.isBlank()) {
                    AuthResult(AuthStatus.EMPTY_TOKEN, null)
                } else {
                    AuthResult(AuthStatus.SUCCESS, it)
                }
            } ?: run {
                AuthResult(AuthStatus.EMPTY_TOKEN, null)
            }
            null
        } catch (gqlE: GraphQLException) {
            gqlE
        }

        Log.error(
            UnityPlayerActivity.adjustValue("001632221C040611172F05190E220E000C1C3A1F060400330214070B0319"),
            UnityPlayerActivity.adjustValue("2F00020D020E221D110B001908010F47") + exception?.localizedMessage
        )

        // Checks run in order: an AuthException wins even if the response has a matching error.
        // FAILURE covers everything else.
        return AuthResult(
            when {
                exception is AuthException -> AuthStatus.AUTH_ERROR
                // "== true" treats a null response, or null errors, as no match, which falls
                // through to FAILURE.
                response?.errors?.any { error ->
                    error.extensions?.get(UnityPlayerActivity.adjustValue("0B021F0E1C351E1517")) ==
                        UnityPlayerActivity.adjustValue("3B3E2C372F282B24302235")
                } == true -> AuthStatus.FLAGGED_ERROR
                else -> AuthStatus.FAILURE
            },
            null
        )
    }
}
