/*
 * Refreshes account data through a GraphQL query and returns a SignInResult directly. fetchSession
 * pairs the owner guid with the profile list when the account fields are present and returns
 * StatusCode.OK. Otherwise it returns a non-OK status with no data. Every non-OK outcome also
 * records an ErrorOccurred analytics event, tagged as an identity error and carrying the current
 * gameplay session id.
 */
package app.login

import app.artwork.GraphQLArtworkRepository
import app.graphql.AccountData
import accountdata.AccountRefreshData
import app.graphql.RefreshAccountQuery
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import app.login.ProfileFetchContinuation.decode
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class SessionFetcher internal constructor(
    repository: GraphQLArtworkRepository
) {
    private val repository: GraphQLRepository = repository

    suspend fun fetchSession(): SignInResult {
        try {
            val response = repository.query(
                RefreshAccountQuery()
            )
            val data = response.data as AccountData
            // A null account or null account fields both give a null result, which takes the
            // failure branch below.
            val result = data.account?.accountFields?.let {
                AccountRefreshData(it.ownerGuid, it.profiles)
            }
            return if (result != null) {
                Log.debug("".decode(), "".decode() + result)
                SignInResult(
                    StatusCode.OK,
                    result
                )
            } else {
                val status = StatusCode.c
                // This branch reports the fixed code -2 in the event, not the value of the
                // StatusCode.c that it returns.
                Logger.INSTANCE.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        ErrorDetails(
                            (-2).toString(),
                            "".decode(),
                            null,
                            null,
                            null
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
                SignInResult(
                    status,
                    null
                )
            }
        } catch (e: Exception) {
            Log.errorFormat("".decode(), e.localizedMessage ?: "".decode(), e)
            // Network exceptions become StatusCode.d; any other exception, including a failed cast
            // of the response data, becomes StatusCode.c, the same status returned for missing
            // account fields.
            val status = if (e is AuthException) StatusCode.d else StatusCode.c
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    ErrorDetails(
                        status.value.toString(),
                        status.name,
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
            return SignInResult(
                status,
                null
            )
        }
    }
}
