/*
 * Sends a logout mutation over GraphQL on a background coroutine and reports the result to an
 * optional LogoutCallback. startLogout runs the client's single LogoutMutation, and
 * handleLogoutResult classifies the returned session data by comparing its playerId with the
 * success and failure type names. Success forwards the status message with an OK status. A
 * recognised failure forwards its presence reason with LOGOUT_FAILED, and anything else, including
 * null data, forwards null with LOGOUT_FAILED. Every failure path, thrown exceptions included,
 * logs an identity error event tagged with the current game-play session id before calling back.
 */
package app.login

import app.login.ProfileFetchContinuation.decode
import app.artwork.GraphQLArtworkRepository
import app.artwork2.LogoutFailureHolder
import app.artwork2.LogoutSuccessHolder
import app.graphql.LogoutMutation
import app.graphql.PlayerSessionData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.activity.BaseStatus
import platform.activity.ErrorStatus
import platform.activity.StatusConstants
import com.apollographql.apollo3.exception.ApolloNetworkException
import kotlinx.coroutines.Dispatchers

class LogoutClient internal constructor(
    repository: GraphQLArtworkRepository,
    callback: LogoutCallback?
) {
    companion object {

        private val logTag = UnityPlayerActivity.adjustValue("").decode()
        private val errorPrefix = UnityPlayerActivity.adjustValue("").decode()

    }

    @JvmField
    val repository: GraphQLRepository = repository

    @JvmField
    val callback: LogoutCallback? = callback

    /**
     * One mutation object is built per client and reused by every startLogout call.
     */
    @JvmField
    val request: LogoutMutation = LogoutMutation()

    // The result kind is told apart by comparing its key with the success and failure keys
    private fun handleLogoutResult(x: PlayerSessionData?) {
        // Null data gives a null playerId, which matches neither type name and so takes the last
        // branch.
        val playerId = x?.playerId
        val logTag = UnityPlayerActivity.adjustValue("")
        if (playerId == LogoutSuccessHolder.type.name) {
            val logoutStatus = x?.status
            // A missing status or message reaches the callback as null, and StringBuilder appends
            // it as the text "null".
            val msg = logoutStatus?.message
            val logMessage = StringBuilder(UnityPlayerActivity.adjustValue("").decode()).append(msg).toString()
            Log.debug(logTag.decode(), logMessage)
            callback?.onLogoutRequestDone(msg, StatusConstants.OK)
        } else {
            if (playerId == LogoutFailureHolder.type.name) {
                // The reason may be null and is passed to the callback unchanged.
                val reason = x?.presence?.reason
                Log.errorFormat(
                    logTag.decode(),
                    UnityPlayerActivity.adjustValue("").decode(),
                    reason
                )
                val errorStatus: BaseStatus = StatusConstants.LOGOUT_FAILED
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity, ErrorDetails(
                            errorStatus.statusCode.value.toString(),
                            errorStatus.statusCode.name,
                            null,
                            null,
                            null
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
                callback?.onLogoutRequestDone(reason, errorStatus)
            } else {
                // An unrecognised playerId is logged so the unexpected key is visible; the
                // callback then receives no message.
                Log.error(
                    logTag.decode(), StringBuilder(
                        UnityPlayerActivity.adjustValue("").decode()
                    ).append(x?.playerId).toString()
                )
                val errorStatus: BaseStatus = StatusConstants.LOGOUT_FAILED
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity, ErrorDetails(
                            errorStatus.statusCode.value.toString(),
                            errorStatus.statusCode.name,
                            null,
                            null,
                            null
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
                callback?.onLogoutRequestDone(null, errorStatus)
            }
        }
    }

    fun startLogout() {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // dataAssertNoErrors throws when the response carries GraphQL errors or no data,
                // so those cases reach the catch block instead of handleLogoutResult.
                val response = repository.mutate(request)
                handleLogoutResult(response.dataAssertNoErrors.access)
            } catch (e: Exception) {
                val msg = StringBuilder(errorPrefix).append(e.getLocalizedMessage()).toString()
                Log.error(logTag, msg)
                // Network failures map to LOGOUT_REQUEST_ERROR. Any other exception, including
                // GraphQL errors raised by dataAssertNoErrors, maps to LOGOUT_ERROR.
                val code = if (e is ApolloNetworkException) StatusCode.LOGOUT_REQUEST_ERROR else StatusCode.LOGOUT_ERROR
                val errorStatus: BaseStatus = ErrorStatus(code)
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity, ErrorDetails(
                            errorStatus.statusCode.value.toString(),
                            errorStatus.statusCode.name,
                            null,
                            null,
                            null
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
                callback?.onLogoutRequestDone(null, errorStatus)
            }
        }
    }
}
