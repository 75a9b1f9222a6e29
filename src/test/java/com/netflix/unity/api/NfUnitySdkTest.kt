package com.netflix.unity.api

import agents.AgentBase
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
        UnityHost.withReadyPlatform { _, _ ->
            val agents = NetflixPlatformProvider.netflixPlatform!!.agentGraph.agentsByName.values
            assertTrue(agents.size > 1)
            agents.forEach { assertTrue("$it started", (it as AgentBase).isInitCalled() && it.isReady()) }
        }
    }
}
