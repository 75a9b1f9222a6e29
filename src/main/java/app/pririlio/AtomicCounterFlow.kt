/*
 * Exposes an Int counter as a StateFlow; reads and delta updates each run under a lock on this
 * instance, so a read and its write stay together.
 */
package app.pririlio

import app.channel.ChannelOverflow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.a0_2

internal class AtomicCounterFlow(
    initialValue: Int,
) : a0_2<Int>(1, Int.MAX_VALUE, ChannelOverflow.KEEP_LATEST), StateFlow<Int> {

    init { f(initialValue) }

    override val value: Int get() = synchronized(this) { (L() as Number).toInt() }

    fun addDelta(delta: Int): Boolean = synchronized(this) { f((L() as Number).toInt() + delta) }
}
