package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

object  FlowTransform {

    /**
     * Passes each upstream value together with the downstream [collector] to [function] and
     * aborts collection once [function] returns false.
     */
    class TransformCollector<T, R>(
        private val function: suspend (FlowCollector<R>, T) -> Boolean,
        private val collector: FlowCollector<R>
    )
        : FlowCollector<T>
    {
        override suspend fun emit(value: T) {
            // A false result stops upstream collection. The wrapping flow then completes normally
            // rather than failing.
            if (!function(collector, value)) {
                throw AbortFlowException(this)
            }
        }
    }

    /**
     * Forwards each upstream value to the wrapped collector unchanged.
     */
    class SuspendCollectorAdapter<T, R>(private val collector: TransformCollector<T, R>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit(value)
        }
    }

    @JvmStatic
    fun <T, R> transform(
        upstream: Flow<T>,
        transformer: suspend (FlowCollector<R>, T) -> Boolean
    ): Flow<R> {
        // Values the transformer emits go to this flow's downstream collector.
        return flow {
            // A new collector per collection gives each nested transform its own owner, so one
            // layer never swallows another's abort.
            val collector = TransformCollector(transformer, this)
            try {
                upstream.collect(SuspendCollectorAdapter(collector))
            } catch (e: AbortFlowException) {
                // Each layer of transformation swallows only its own abort signal; others are
                // rethrown.
                e.checkOwner(collector)
            }
        }
    }

}
