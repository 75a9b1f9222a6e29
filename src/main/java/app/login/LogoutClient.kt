package app.login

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

class LogoutCallback(
    repository: GraphQLArtworkRepository,
    callback: KLogoutCallback?
) {
    companion object {

        private val logTag = StringCodec.decode(UnityPlayerActivity.adjustValue(""))
        private val errorPrefix = StringCodec.decode(UnityPlayerActivity.adjustValue(""))

    }

    @JvmField
    val repository: GraphQLRepository = repository

    @JvmField
    val callback: KLogoutCallback? = callback

    @JvmField
    val request: LogoutMutation = LogoutMutation()

    // The result kind is told apart by comparing its key with the success and failure keys
    private fun handleLogoutResult(x: PlayerSessionData?) {
        val playerId = x?.playerId
        val logTag = UnityPlayerActivity.adjustValue("")
        if (playerId == LogoutSuccessHolder.handle().key) {
            val logoutStatus = x?.status
            val msg = logoutStatus?.message
            val logMessage = StringBuilder(StringCodec.decode(UnityPlayerActivity.adjustValue(""))).append(msg).toString()
            Log.debug(StringCodec.decode(logTag), logMessage)
            callback?.onLogoutRequestDone(msg, StatusConstants.OK)
        } else {
            if (playerId == LogoutFailureHolder.handle().key) {
                val reason = x?.presence?.reason
                Log.errorFormat(
                    StringCodec.decode(logTag),
                    StringCodec.decode(UnityPlayerActivity.adjustValue("")),
                    reason
                )
                val errorStatus: BaseStatus = StatusConstants.LOGOUT_FAILED
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity, ErrorDetails(
                            errorStatus.code.value.toString(),
                            errorStatus.code.name,
                            null,
                            null,
                            null
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
                callback?.onLogoutRequestDone(reason, errorStatus)
            } else {
                Log.error(
                    StringCodec.decode(logTag), StringBuilder(
                        StringCodec.decode(UnityPlayerActivity.adjustValue(""))
                    ).append(x?.playerId).toString()
                )
                val errorStatus: BaseStatus = StatusConstants.LOGOUT_FAILED
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity, ErrorDetails(
                            errorStatus.code.value.toString(),
                            errorStatus.code.name,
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
                val response = repository.mutate(request)
                handleLogoutResult(response.dataAssertNoErrors.logout)
            } catch (e: Exception) {
                val msg = StringBuilder(errorPrefix).append(e.getLocalizedMessage()).toString()
                Log.error(logTag, msg)
                val code = if (e is ApolloNetworkException) StatusCode.LOGOUT_REQUEST_ERROR else StatusCode.LOGOUT_ERROR
                val errorStatus: BaseStatus = ErrorStatus(code)
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity, ErrorDetails(
                            errorStatus.code.value.toString(),
                            errorStatus.code.name,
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
