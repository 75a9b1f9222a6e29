/*
 * Suspend function object whose invocation makes the receiver's event manager dispatch, whatever
 * scope it is given.
 */
package app.access

import kotlinx.coroutines.CoroutineScope

internal class HandlerDispatchLambdaAlt(private val receiver: AccessServiceImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.eventManager.dispatch()
    }
}
