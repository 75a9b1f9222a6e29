package app.pririlio

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A thin [Continuation] wrapper that overrides [context] while delegating [resumeWith] to
 * the original continuation. When the delegate implements [CoroutineStackFrame],
 * [callerFrame] delegates to it. [getStackTraceElement] is always null.
 */
internal class ContextContinuation<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext,
) : Continuation<T>, CoroutineStackFrame {
    /**
     * Returning the delegate's frame lets a stack walk pass through this wrapper. A delegate that
     * is not a frame ends the chain here.
     */
    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame
    override fun getStackTraceElement(): StackTraceElement? = null
    /**
     * Only the context differs. Results and exceptions reach the delegate unchanged.
     */
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
}
