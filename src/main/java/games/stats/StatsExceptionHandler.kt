/*
 * Coroutine exception handler for the manager's scope: any uncaught exception from a coroutine
 * there is forwarded to the manager's handleException with error code -1.
 */
package games.stats

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StatsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val manager: StatsManager
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        manager.handleException(-1, exception as Exception)
    }
}
