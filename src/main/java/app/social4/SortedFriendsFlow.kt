package app.social4

import app.model2.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedFriendsFlow(private val upstream: Flow<List<SocialPlayer>>) : Flow<List<SocialPlayer>> {

    override suspend fun collect(collector: FlowCollector<List<SocialPlayer>>) {

        upstream.collect {

            // Each upstream emission is re-sorted into a new list, so the incoming order is
            // discarded.
            collector.emit(it.sortedWith(FriendNameComparator.comparator))
        }
    }
}
