package app.download

import com.netflix.mediaclient.service.NetflixPlatformProvider
import example.UnityHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nrts.NrtsAgent
import nrts.NrtsRequest
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The real-time channel's subscriptions, while the channel is down (no server for it here). */
@RunWith(RobolectricTestRunner::class)
class ChannelSubscriptionsTest {
    @Test
    fun aTopicNoLongerCollectedLeavesTheQueue() {
        UnityHost.withReadyPlatform { _, _ ->
            val nrts = NetflixPlatformProvider.netflixPlatform!!.agentRegistry.getAgent(NrtsAgent::class.java) as FlowRequestManager
            val registry = nrts.cacheLazy.value.registry
            val queue = registry.queue
            assertFalse(registry.connected)
            val collector = CoroutineScope(Dispatchers.Default).launch {
                nrts.openFlow(NrtsRequest("friends", JsonWrapper(JSONObject()))).collect {}
            }
            assertTrue("queued", UnityHost.drainUntil(10) { synchronized(queue) { queue.entries.size == 1 } })
            collector.cancel()
            assertTrue("dropped", UnityHost.drainUntil(10) { synchronized(queue) { queue.entries.isEmpty() } })
        }
    }
}
