@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.agent

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ReconnectingSocket.requestSessionKey]; its companion also decodes
 * the XOR-encoded strings used throughout the package.
 */
internal class ContinuationState(
    private val owner: ReconnectingSocket,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedState: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome
        label = label or Int.MIN_VALUE
        return (owner::requestSessionKey).startCoroutineUninterceptedOrReturn(this as Continuation<Pair<String, String>>)
    }

    companion object {
        /** Lazily built key stream shared by all decoded strings. */
        @JvmField
        var xorKey: CharArray? = null

        @JvmStatic
        fun decrypt(text: String): String {
            var s = xorKey
            if (s == null) { s = CharArray(32767); xorKey = s; var e = 3; for (i in 0 until 32767) { e = (e + (e xor i) + 120) % 63; s[i] = e.toChar() } }
            val b = CharArray(text.length)
            val e = text.toCharArray()
            for (i in text.indices) b[i] = (e[i].code xor s[i].code).toChar()
            return String(b)
        }
    }
}
