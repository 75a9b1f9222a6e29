/*
 * Sends each reported failure to two places: the platform log, under a fixed tag, and the event
 * logger as a config-type ErrorOccurred event holding the message, a fixed source, the stack trace
 * text and the current game-play session id.
 */
package app.session2

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.unity3d.player.UnityPlayerActivity

class ErrorReporter {
    fun logError(s: String, e: Exception) {
        Log.errorFormat(logTag, s, e)
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null, ErrorType.config, ErrorDetails(
                    s, errorSource, false, Log.stackTraceToString(e), null
                ), NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * The tag and source are computed once, when the class is first used, and shared by every
     * instance.
     */
    companion object {
        private val errorSource =
            TokenFetchCoroutine.decode(UnityPlayerActivity.adjustValue(""))
        private val logTag = TokenFetchCoroutine.decode(UnityPlayerActivity.adjustValue(""))
    }
}
