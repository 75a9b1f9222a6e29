package com.netflix.unity.api

import agents.AgentBase
import app.agent.NetflixAgent
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import example.UnityHost
import java.lang.reflect.Proxy
import okhttp3.WebSocket
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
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

    @Test
    fun theSocketsStartWithoutASessionKeyEndsNoThread() {
        UnityHost.withReadyPlatform { _, _ ->
            val socket = NetflixPlatformProvider.netflixPlatform!!.agentRegistry.getAgent(NetflixAgent::class.java)!!.connectionManager!!
            val host = Thread.getDefaultUncaughtExceptionHandler()
            var crash: Throwable? = null
            Thread.setDefaultUncaughtExceptionHandler { t, e -> if ("requestSessionKey" in e.stackTraceToString()) crash = e else host?.uncaughtException(t, e) }
            // No session key can be made here, so this start fails: the failure is logged and ends no thread.
            socket.startConnection(null, false)
            UnityHost.drainUntil(20) { crash != null || ShadowLog.getLogs().any { "requestSessionKey" in it.throwable?.stackTraceToString().orEmpty() } }
            assertNull(crash)
        }
    }

    @Test
    fun theSocketStartsAgainAfterAServerCloseAndAFailedStart() {
        UnityHost.withReadyPlatform { _, _ ->
            val socket = NetflixPlatformProvider.netflixPlatform!!.agentRegistry.getAgent(NetflixAgent::class.java)!!.connectionManager!!
            val starts = { ShadowLog.getLogs().count { "requestSessionKey" in it.throwable?.stackTraceToString().orEmpty() } }
            // The server closes the socket: it starts again; that start fails here, and a later start runs too.
            socket.onClosing(Proxy.newProxyInstance(WebSocket::class.java.classLoader, arrayOf(WebSocket::class.java)) { _, _, _ -> false } as WebSocket, 1000, "")
            UnityHost.drainUntil(20) { starts() == 1 }
            socket.startConnection(null, false)
            assertTrue(UnityHost.drainUntil(20) { starts() == 2 })
        }
    }
}
