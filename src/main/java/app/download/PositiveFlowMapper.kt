package app.download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that emits whether values are greater than 0.
 */
class PositiveFlowMapper(
    private val wrapped: Flow<*>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        wrapped.collect {
            collector.emit((it as Number).toInt() > 0)
        }
    }
}
