package com.netflix.unity.api

import agents.AgentBase
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import example.UnityHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.activity.StatusConstants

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

    @Test
    fun aListenerAddedWhileAnAgentStartsHearsItIsReady() {
        val agent = object : AgentBase(GameAppContext.getInstance(RuntimeEnvironment.getApplication()), emptyList<String>()) {
            override fun initialize() {}
            override fun getAgentName() = "agent"
        }
        var ready = false
        // While the test holds the pending list, no add made on another thread can run: the agent is ready first.
        synchronized(agent.pendingListeners) {
            agent.addListener(object : AgentReadyListener {
                override fun onReady(agent: Agent) { ready = true }
                override fun onFailed() {}
            })
            agent.setStatus(StatusConstants.OK)
        }
        assertTrue(UnityHost.drainUntil(5) { ready })
    }
}
