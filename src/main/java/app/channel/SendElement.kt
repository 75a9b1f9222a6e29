/*
 * A pending send that holds the element to hand over and the suspended sender's continuation. A
 * receiver reads the element, then tryResumeSend and completeResumeSend wake the sender in two
 * steps, while resumeClosed fails it with the closed token's send exception.
 */
package app.channel

import kotlin.jvm.JvmField
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.RESUME_TOKEN
import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.o_2

open class SendElement<E>(
    private val pollResult: E,
    @JvmField val cont: CancellableContinuation<Unit>
) : SendOperation<E>() {
    override fun getPollResult(): E = pollResult
    /**
     * Yields null when the continuation can no longer be resumed, for example after cancellation;
     * otherwise yields RESUME_TOKEN for completeResumeSend.
     */
    override fun tryResumeSend(otherOp: o_2.b_2?): Symbol? =
        cont.tryResume(Unit, null)?.let { RESUME_TOKEN }
    override fun completeResumeSend() {
        cont.completeResume(RESUME_TOKEN)
    }
    override fun resumeClosed(closed: ClosedToken<*>) {
        cont.resumeWith(Result.failure(closed.sendException))
    }
    override fun toString(): String = "${this.classSimpleName}@${this.hexAddress}(${getPollResult()})"
}
