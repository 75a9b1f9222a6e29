/*
 * Owns one single-thread executor wrapped as a coroutine dispatcher. It exposes that dispatcher
 * through scope and shuts it down in close.
 */
package flowutil

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Life cycle manager for a single thread coroutine context.
 */
class SingleThreadScope {
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private var closed = false

    val scope: CoroutineDispatcher get() = dispatcher

    fun close() {
        if (!closed) {
            dispatcher.close()
        }
    }
}
