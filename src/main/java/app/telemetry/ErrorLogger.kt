package app.telemetry

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Logs an error that a screen or service met, with the status that it ended in.
 */
class ErrorLogger(private val sink: ClEventSink) {
    fun logError(errorType: ErrorType, message: String, status: Status, fatal: Boolean) {
        val details = ErrorDetails(message, status.statusCode.value.toString(), fatal, null, null)
        sink.logEvent(ErrorOccurred(null, errorType, details, NetflixPlatformProvider.getGamePlaySessionId()))
    }
}
