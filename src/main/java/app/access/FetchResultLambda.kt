/*
 * Suspend function object that sends a GameRequest built from the service's logger and current
 * session id with the service's user agent, runs the response through logResult, and gives the
 * result to the callback.
 */
package app.access

import app.controller.GameSessionPlugin
import com.netflix.games.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchResultLambda(
    private val suspendResult: AccessClientImpl,
    private val callback: Callback<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val service = suspendResult.accessService as AccessServiceImpl
        // If gameSession is null, the nullable cast yields a null session id instead of throwing.
        val response = GameRequest(
            service.clLogger,
            (service.gameSession as GameSessionPlugin?)?.getCurrentSessionId()
        ).execute(service.userAgent)
        val result = suspendResult.logResult(response)
        // The callback is delivered on the main thread.
        withContext(Dispatchers.Main) {
            callback.onResult(result)
        }
    }
}
