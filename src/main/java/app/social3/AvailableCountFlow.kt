package app.social3

import app.friends.ui.Availability
import app.model2.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits, for each player list from the source, how many players are in the
 * "Available" state.
 */
class AvailableCountFlow(
    private val source: Flow<List<SocialPlayer>>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Runs in the collecting coroutine, with no buffering or thread switch.
        source.collect(AvailableCountCollector(collector))
    }

    class AvailableCountCollector(
        private val downstream: FlowCollector<Int>
    ) : FlowCollector<List<SocialPlayer>> {

        override suspend fun emit(value: List<SocialPlayer>) {
            // Every source list yields one emission, even if the count is unchanged; an empty list
            // emits 0.
            downstream.emit(value.count { it.availability == Availability.Available })
        }
    }
}
