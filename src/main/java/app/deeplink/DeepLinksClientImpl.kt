/*
 * Takes deep link URLs and handles each one on a coroutine launched in the given context. A URL
 * that is not blank is added, with a processedByGame flag, to the service's client logging
 * context. A blank URL, or any throwable from that step, becomes a Failure, and every outcome is
 * logged.
 */
package app.deeplink

import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.logging.AccessClientBase
import app.logging.LogSink
import app.result.Failure
import app.result.NetResult
import app.result.Success
import service.DeepLinksService

class DeepLinksClientImpl(
    private val deepLinksService: DeepLinksService,
    logger: LogSink,
    tag: String,
    override val coroutineContext: CoroutineContext,
) : DeepLinksApi, CoroutineScope, AccessClientBase {
    override val logger: LogSink = logger

    override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        // Returns at once, so callers get no result or error back.
        launch {
            processDeepLink(deepLinkUrl, processedByGame)
        }
    }

    internal suspend fun processDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        // Starts as success, and only the blank check or a caught error replaces it.
        var result: NetResult<Unit> = Success(Unit)

        logWarning("doHandleDeepLink(deepLinkUrl=$deepLinkUrl, processedByGame=$processedByGame)")

        deepLinksService.let { service ->
            service.logWarning("handleDeepLinkReceived(deepLinkURL=$deepLinkUrl, processedByGame=$processedByGame)")
            if (deepLinkUrl.isBlank()) {
                result = Failure(InvalidUrl(deepLinkUrl))
            } else {
                try {
                    // Picks the separator so the flag becomes its own query parameter: 'a?x=1'
                    // becomes 'a?x=1&processedByGame=true', and 'a' becomes
                    // 'a?processedByGame=false'.
                    val qs = if (deepLinkUrl.contains("?")) "&" else "?"
                    // Record the deep link in the client logging context
                    service.clLogger.addContext(
                        DeepLinkInput(false, "$deepLinkUrl${qs}processedByGame=$processedByGame", 1.0)
                    )
                } catch (error: Throwable) {
                    result = Failure(CaughtError(error))
                }
            }
            result.logResult()
        }
    }

    override val tag: String get() = "DeepLinksClientImpl"

    companion object
}
