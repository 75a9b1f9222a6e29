/*
 * Resolves a NetflixAgent from the provider's agent registry on first use, then sends text
 * messages over that agent's connection manager web socket. The lookup is lazy and cached. If the
 * registry has no such agent, the first read throws IllegalArgumentException. checkPermission
 * sends the string while holding the connection manager's lock and logs whether the send
 * succeeded.
 */
package app.download

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import agents.AgentRegistry2
import agents.AgentBase
import app.agent.BaseAgent
import app.agent.NetflixAgent

class AgentProvider(
    val provider: AgentBase,
) {
    /**
     * Resolved by resolveAgent on the first read; a throw from the lookup is not cached by
     * Kotlin's default synchronized lazy, so each later read tries the registry again.
     */
    val agentLazy =
        lazy { resolveAgent(this) }

    // Returns whether an agent is available; the filter result is only logged.
    fun checkPermission(s: String): Boolean {
        val nrtsAgent: BaseAgent? = agentLazy.value
        if (nrtsAgent != null) {
            val socket = nrtsAgent.connectionManager
            if (socket != null) {
                // Holding the connection manager's lock keeps the send and its log line together
                // with respect to any other code locking the same object.
                synchronized(socket) {
                    // Sends the message on the channel's socket; false when there is none.
                    val enabled = socket.mWebSocket?.send(s) ?: false
                    Log.debug(
                        socket.TAG,
                        StringBuilder()
                            .append(enabledLogPrefix)
                            .append(enabled)
                            .append(enabledLogSuffix)
                            .append(s)
                            .toString(),
                    )
                }
            }
            // True even when the connection manager is null or the send returned false.
            return true
        }
        return false
    }

    companion object {
        private lateinit var agentMissingMsg: String
        private lateinit var enabledLogPrefix: String
        private lateinit var enabledLogSuffix: String

        init {
            // Runs once when the companion is loaded, so the message and log strings are assigned
            // before any instance can use them.
            initStrings(false)
        }

        private fun initStrings(reload: Boolean) {
            // With reload set, the strings are assigned twice: once by the nested call and again
            // below.
            if (reload) {
                initStrings(false)
            }
            agentMissingMsg = JsonWrapper.decodeString("")
            enabledLogPrefix = JsonWrapper.decodeString("")
            enabledLogSuffix = JsonWrapper.decodeString("")
        }

        /**
         * The provider's agentManager is cast to AgentRegistry2, so a manager of another type
         * fails with ClassCastException before any lookup.
         */
        private fun resolveAgent(owner: AgentProvider): NetflixAgent {
            val defaultNetworkAgent: Agent? =
                (owner.provider.agentManager as AgentRegistry2)
                    .getAgent(NetflixAgent::class.java)
            if (defaultNetworkAgent != null) {
                return defaultNetworkAgent as NetflixAgent
            } else {
                // The exception propagates out of agentLazy.value and so out of checkPermission.
                throw IllegalArgumentException(agentMissingMsg.toString())
            }
        }
    }
}
