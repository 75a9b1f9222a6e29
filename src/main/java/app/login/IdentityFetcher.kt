/*
 * Requests renewal of one user's SSO token through a GraphQL mutation and reports the outcome to
 * an AuthCallback. fetch runs the mutation on a background coroutine and passes the response data
 * to handleIdentityResult. That method dispatches on the wrapped result's typename to the renewed
 * or the not-renewed handler. A renewal ends in onToken with the new token. A refusal, an
 * unexpected payload or an exception ends in onStatus with a mapped error.
 */
package app.login

import app.login.ProfileFetchContinuation.decode
import app.artwork2.SsoTokenNotRenewedHolder
import app.artwork2.SsoTokenRenewedHolder
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import app.graphql.RenewSsoTokenResult
import app.graphql.NgpRenewSsoTokenData
import app.graphql.NgpRenewSsoTokenMutation
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.activity.ErrorStatus
import platform.activity.StatusConstants

/**
 * This internal class encapsulates the details of making a identity GraphQL request.
 */
internal class IdentityFetcher(
    private val repository: GraphQLRepository,
    private val userId: String,
    private val callback: AuthCallback,
) {
    /**
     * Each call starts a fresh CoroutineScope on Dispatchers.Default and returns at once, so
     * callback methods run on a background thread. Any exception thrown while mutating or handling
     * the response ends in the catch block, including the failed assertion in handleTokenRenewed.
     */
    fun fetch() {
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        coroutineScope.launch {
            try {
                val ngpTokenRenewRequest = NgpRenewSsoTokenMutation(userId)
                val response = repository.mutate(ngpTokenRenewRequest)
                handleIdentityResult(response.data)
            } catch (e: Exception) {
                Log.errorFormat("".decode(), e.localizedMessage ?: "", e)
                // A network failure of the AuthException type maps to AUTH_ERROR; any other
                // exception leaves res null, which falls back to internalError.
                val res: Status? = when (e) {
                    is AuthException -> ErrorStatus(StatusCode.AUTH_ERROR)
                    else -> null
                }
                val finalRes = res ?: StatusConstants.internalError

                // The analytics event carries the code's name and numeric value. A
                // SSO_RENEW_REJECTED code skips the event, but the callback below is still
                // notified.
                if (finalRes.statusCode != StatusCode.SSO_RENEW_REJECTED) {
                    Logger.logEvent(
                        ErrorOccurred(
                            ErrorType.identity,
                            Error(
                                finalRes.statusCode.name,
                                finalRes.statusCode.value.toString(),
                                false,
                                null,
                            )
                        )
                    )
                }
                callback.onStatus(res = finalRes)
            }
        }
    }

    /**
     * The handler for the identity GraphQL response.
     */
    private fun handleIdentityResult(data: NgpRenewSsoTokenData?) {
        // Null data, a null wrapped field and an unrecognised typename all land in the else
        // branch, which reports internalError.
        when (data?.wrapped?.__typename) {
            SsoTokenRenewedHolder.type.name -> handleTokenRenewed(data.wrapped)
            SsoTokenNotRenewedHolder.type.name -> handleTokenNotRenewed(data.wrapped)
            else -> {
                Log.error("".decode(), "".decode() + data + "".decode())
                callback.onStatus(res = StatusConstants.internalError)
            }
        }
    }

    private fun handleTokenRenewed(data: RenewSsoTokenResult) {
        // The non-null assertion throws when the renewed fragment or its token is missing, and
        // fetch's catch then reports the error status.
        val token = data.onSSOTokenRenewed?.ssoToken!!
        Log.debug("".decode(), "".decode())
        callback.onToken(sso = token)
    }

    private fun handleTokenNotRenewed(data: RenewSsoTokenResult) {
        // A missing payload is compared as an empty string, and any message other than the two
        // recognised ones maps to SSO_TOKEN_NOT_RENEWED.
        val errorString = data.onSSOTokenNotRenewed?.payload?.rawValue ?: ""
        // Map the server's error message to a status code.
        val res = when (errorString) {
            "".decode() -> ErrorStatus(StatusCode.SSO_RENEW_ERROR)
            "".decode() -> ErrorStatus(StatusCode.SSO_RENEW_REJECTED)
            else -> ErrorStatus(StatusCode.SSO_TOKEN_NOT_RENEWED)
        }
        Log.debug("".decode(), "".decode() + res)
        callback.onStatus(res)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
