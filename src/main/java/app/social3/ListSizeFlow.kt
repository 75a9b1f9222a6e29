package app.social3

import app.model2.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the size of each player list from the source.
 */
class ListSizeFlow(private val source: Flow<List<SocialPlayer>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect { collector.emit(it.size) }
    }
}
