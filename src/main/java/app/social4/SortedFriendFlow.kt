/*
 * Flow adapter that re-emits each upstream list of social players sorted by FriendNameComparator's
 * comparator, one sorted list per upstream list.
 */
package app.social4

import app.model2.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedFriendFlow(
    private val upstream: Flow<List<SocialPlayer>>
) : Flow<List<SocialPlayer>> {
    override suspend fun collect(collector: FlowCollector<List<SocialPlayer>>) {
        upstream.collect(SortingCollector(collector))
    }

    private class SortingCollector(
        private val collector: FlowCollector<List<SocialPlayer>>
    ) : FlowCollector<List<SocialPlayer>> {
        override suspend fun emit(value: List<SocialPlayer>) {
            // sortedWith returns a new list and sorts stably, so players that compare equal keep
            // their upstream order.
            val sorted = value.sortedWith(FriendNameComparator.comparator)
            collector.emit(sorted)
        }
    }
}
