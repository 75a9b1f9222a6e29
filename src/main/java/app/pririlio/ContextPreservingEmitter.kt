package app.pririlio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.f0_2
import kotlin.coroutines.CoroutineContext

/**
 * [FlowCollector] that hands every value to [downstream] inside [emitContext], reusing
 * the thread-context state computed once for that context.
 */
internal class ContextPreservingEmitter<T>(
    downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext,
) : FlowCollector<T> {
    /**
     * This is computed once at construction, and every emit reuses it rather than recomputing it
     * from emitContext.
     */
    private val threadContextState: Any = f0_2.b(emitContext)
    /**
     * The lambda is created once, so emit allocates no new function object per value.
     */
    private val emitDownstream: suspend (T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T) {
        emitInContext(emitContext, value, threadContextState, emitDownstream)
    }
}
