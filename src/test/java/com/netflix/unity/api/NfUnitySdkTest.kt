package com.netflix.unity.api

import agents.AgentBase
import backend.BackendStandIn
import com.netflix.mediaclient.service.NetflixPlatformProvider
import example.UnityHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NfUnitySdkTest {
    @Test
    fun initStartsTheCoreAndItsAgents() {
        val backend = BackendStandIn.start()
        try {
            UnityHost.start()

            val platform = NetflixPlatformProvider.netflixPlatform!!
            assertTrue("platform ready", UnityHost.drainUntil { platform.isReady() })
            val agents = platform.agentGraph.agentsByName.values
            assertTrue(agents.size > 1)
            agents.forEach { assertTrue("$it started", (it as AgentBase).isInitCalled() && it.isReady()) }
        } finally {
            backend.stop()
        }
    }
}
