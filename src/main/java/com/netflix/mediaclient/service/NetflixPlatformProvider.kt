/*
 * Holds one process-wide NetflixPlatformImpl, created lazily under the object's lock, and offers
 * agent lookups on it. These are a callback for when an agent is ready, a suspending form that
 * resumes a coroutine with the agent or null, and the current game session id. decode returns a
 * string of the same length, each char XORed with the char at the same index of a key table built
 * on first use.
 */
package com.netflix.mediaclient.service

import app.controller.GameSessionAgent
import app.controller.GameSessionPlugin
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object NetflixPlatformProvider {

    /**
     * The setter is private, so only createPlatform assigns the instance.
     */
    @get:JvmName("netflixPlatform")
    var netflixPlatform: NetflixPlatformImpl? = null
        private set

    // Kotlin callers read the platform and the session id both as properties and through their getters.
    fun getNetflixPlatform(): NetflixPlatformImpl? = netflixPlatform

    val gamePlaySessionId: String?
        @JvmName("gamePlaySessionId") get() = getGamePlaySessionId()

    /**
     * Synchronized so that two first callers cannot both create a platform.
     */
    @Synchronized
    fun getOrCreateNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatform {
        return netflixPlatform ?: createPlatform(clientContext)
    }

    /**
     * Calling this directly replaces any existing instance with a new one from the factory.
     */
    @Synchronized
    fun createPlatform(clientContext: PlatformClientContext): NetflixPlatformImpl {
        netflixPlatform = NetflixPlatformFactory.createNetflixPlatform(clientContext)
        return netflixPlatform as NetflixPlatformImpl
    }

    /**
     * With no platform the listener fails at once; with a platform that has no agent of this type,
     * an IllegalStateException naming the type is thrown.
     */
    @Synchronized
    fun <T : Agent> registerAgentReadyListener(type: Class<T>, agentReadyListener: AgentReadyListener) {
        val platform = netflixPlatform
        if (platform == null) {
            agentReadyListener.onFailed()
            return
        }
        val agent = platform.agentRegistry.getAgent(type)
            ?: throw IllegalStateException(decode("") + type.simpleName)
        Log.debug(decode(""), StringBuilder(decode("")).append(agentReadyListener).append(decode("")).append(agent.getAgentName()).toString())
        agent.addListener(agentReadyListener)
    }

    /**
     * Resumes with the agent when onReady is called and with null when onFailed is called; the
     * cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Agent> waitForAgent(type: Class<T>): T? {
        return suspendCancellableCoroutine<Agent?> {
            registerAgentReadyListener(type, AgentReadyContinuationListener(it))
        } as T?
    }

    private class AgentReadyContinuationListener(val continuation: CancellableContinuation<Agent?>) : AgentReadyListener {
        override fun onReady(agent: Agent) {
            continuation.resumeWith(Result.success(agent))
        }

        override fun onFailed() {
            continuation.resumeWith(Result.success(null))
        }
    }

    /**
     * Returns null when there is no platform or no GameSessionAgent; otherwise the agent is cast
     * to GameSessionPlugin for the id.
     */
    fun getGamePlaySessionId(): String? {
        val gameSessionAgent = netflixPlatform?.agentRegistry?.getAgent(GameSessionAgent::class.java)
        return if (gameSessionAgent != null) {
            (gameSessionAgent as GameSessionPlugin).getCurrentSessionId()
        } else null
    }

    /**
     * The table has 32767 entries: key starts at 3, and each step sets key = (key + (key xor i) +
     * 108) % 63, so every entry is between 0 and 62. The method is not synchronized, but the table
     * is deterministic, so threads racing the first call build identical tables.
     */
    @JvmStatic
    fun decode(input: String): String {
        var moduli  = keyTable
        val length = input.length
        if (keyTable == null) {
            moduli = CharArray(32767)
            var key = 3
            keyTable = moduli
            for (keyIti in 0 until 32767) {
                key = (key + (key xor keyIti) + 108) % 63
                val keyIt = key.toChar().code
                moduli!![keyIti] = keyIt.toChar()
            }
        }
        val posChars = CharArray(length)
        val data = input.toCharArray()
        for (j in 0 until length) {
            val dataPt = data[j].code
            val keyPt = moduli!![j].code
            val posXor = dataPt xor keyPt
            posChars[j] = posXor.toChar()
        }
        return String(posChars)
    }

    private var keyTable: CharArray? = null
}
