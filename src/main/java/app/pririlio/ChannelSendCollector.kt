/*
 * Adapts a channel sink into a FlowCollector: every emitted value is passed to the sink's send.
 */
package app.pririlio

import app.channel.ChannelSink
import kotlinx.coroutines.flow.FlowCollector

class ChannelSendCollector<T>(
    private val channel: ChannelSink<in T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
