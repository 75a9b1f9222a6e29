/*
 * Wraps a Channel and forwards every operation to it, adding one callback on close: close closes
 * the wrapped channel and then calls the handler stored by setCloseHandler, so the handler must be
 * set before close is called.
 */
package flowutil

import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CancellationException

/**
 * Channel wrapper that calls a handler once the wrapped channel has been closed.
 */
class DelegatingChannel<E>(private val wrapped: Channel<E>) : Channel<E> by wrapped {
    private var handler: ((Throwable?) -> Unit)? = null

    private var closed = false

    /**
     * The handler runs only when wrapped.close returns true. It is cleared either way, so it runs
     * at most once and a later close never calls it.
     */
    override fun close(cause: Throwable?): Boolean {
        closed = true
        val result = wrapped.close(cause)
        if (result) {
            handler?.invoke(cause)
        }
        handler = null
        return result
    }

    override suspend fun receive(): E {
        return wrapped.receive()
    }

    /**
     * Replaces any earlier handler. This handler is separate from invokeOnClose, which registers
     * on the wrapped channel.
     */
    fun setCloseHandler(handler: (Throwable?) -> Unit) {
        this.handler = handler
    }

    override fun cancel(cause: CancellationException?) = wrapped.cancel(cause)
    override fun tryReceive() = wrapped.tryReceive()
    override suspend fun receiveCatching() = wrapped.receiveCatching()
    override fun iterator() = wrapped.iterator()
    override fun invokeOnClose(handler: (Throwable?) -> Unit) = wrapped.invokeOnClose(handler)
    override fun trySend(element: E) = wrapped.trySend(element)
    override suspend fun send(element: E) = wrapped.send(element)
    override val isClosedForSend get() = wrapped.isClosedForSend
}
