/*
 * Revokes push consent for a StatusHandler's account with the mutation imported as RequestConfig
 * and reports the result to that handler's listener. The response data, which may be null, goes to
 * StatusHandler.handleResponse. Any exception becomes an ErrorStatus that is logged with the tag
 * and prefix fields, sent as an ErrorOccurred event and passed to the listener's onFailure. The
 * three text fields are set once in init, so they are ready before the first run.
 */
package com.netflix.mediaclient.service.msg

import app.graphql.NamedStringQuery as RequestConfig
import app.graphql.RevokePushConsentData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msg.FetchCoroutine.decode
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import platform.activity.ErrorStatus

internal object FetchStatusCoroutine {

    var statusTag = ""
    var statusPrefix = ""
    var illegalStateMessage = ""

    init {
        val suppressObfuscation = false
        initStrings(suppressObfuscation)
    }

    private fun initStrings(suppressObfuscation: Boolean) {
        if (suppressObfuscation) {
            initStrings(false)
        }
        // Calling decode touches FetchCoroutine, so that object is initialized first and its key
        // array is shared.
        statusTag = "".decode()
        statusPrefix = "".decode()
        illegalStateMessage = "".decode()

    }

    suspend fun run(handler: StatusHandler) {
        try {
            handler.repository.mutate(
                RequestConfig(
                    handler.accountId,
                )
            ).also {
                // This reads data rather than asserting no errors. A response with errors but null
                // data reaches handleResponse and ends as REVOKE_CONSENT_FAILURE instead of
                // reaching the catch.
                StatusHandler.handleResponse(handler, it.data as RevokePushConsentData?)

            }

        } catch (e: Exception) {
            val status: Status = ErrorStatus(
                if ((e !is AuthException)) {
                    StatusCode.REVOKE_CONSENT_ERROR
                } else {
                    StatusCode.AUTH_ERROR
                }
            )
            Log.error(statusTag, statusPrefix + status)
            // The event carries the status code's name and its numeric value as text, plus the
            // current game-play session id.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.notification,
                    ErrorDetails(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        false,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )

            // StatusHandler has no reportError, so the logging, the event and the callback are all
            // done inline here.
            handler.callback.onFailure(status)
        }
    }
}
