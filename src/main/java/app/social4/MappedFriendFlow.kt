/*
 * Flow adapter that turns each list of social players from upstream into one suggested-friend
 * section, wrapping every player as a SuggestedFriendItem inside an immutable list. Nothing runs
 * until a downstream collector subscribes, and then each upstream emission produces exactly one
 * section for the downstream collector.
 */
package app.social4

import kotlinx.collections.immutable.toImmutableList
import app.model2.SuggestedFriendItem
import app.model2.SocialPlayer
import app.sections.FriendSectionType
import app.sections.SectionData
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFriendFlow(
    private val upstream: Flow<List<SocialPlayer>>
) : Flow<SectionData> {
    override suspend fun collect(collector: FlowCollector<SectionData>) {
        upstream.collect(FriendMapCollector(collector))
    }

    private class FriendMapCollector(
        private val collector: FlowCollector<SectionData>
    ) : FlowCollector<List<SocialPlayer>> {
        override suspend fun emit(value: List<SocialPlayer>) {
            // An empty player list still yields a section, with an empty item list.
            val items = value.map { SuggestedFriendItem(it) }
            val list = items.toImmutableList()
            val section = SectionData(
                FriendSectionType.SuggestedFriend,
                UnityPlayerActivity.adjustValue("3D050A060B121300164E361F080B0F0316"),
                true,
                list
            )
            collector.emit(section)
        }
    }
}
