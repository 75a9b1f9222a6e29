package app.download

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import agents.AgentRegistry2
import app.agent.AgentInterface
import app.agent.BaseAgent
import app.agent.NetflixAgent

class AgentProvider(
    val provider: DefaultSettingsHolderC,
) : LogoutCallback {
    val agentLazy =
        lazy { resolveAgent(this) }

    // Returns whether an agent is available; the filter result is only logged.
    fun checkPermission(s: String): Boolean {
        val nrtsAgent = agentLazy.value as AgentInterface?
        if (nrtsAgent != null) {
            val socket = (nrtsAgent as BaseAgent).socket
            if (socket != null) {
                synchronized(socket) {
                    val enabled = socket.idsFilter?.accepts(s) ?: false
                    Log.debug(
                        socket.tag,
                        StringBuilder()
                            .append(enabledLogPrefix)
                            .append(enabled)
                            .append(enabledLogSuffix)
                            .append(s)
                            .toString(),
                    )
                }
            }
            return true
        }
        return false
    }

    companion object {
        private lateinit var agentMissingMsg: String
        private lateinit var enabledLogPrefix: String
        private lateinit var enabledLogSuffix: String

        init {
            initStrings(false)
        }

        private fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            agentMissingMsg = JsonWrapper.decodeString("")
            enabledLogPrefix = JsonWrapper.decodeString("")
            enabledLogSuffix = JsonWrapper.decodeString("")
        }

        private fun resolveAgent(owner: AgentProvider): NetflixAgent {
            val defaultNetworkAgent: Agent? =
                (owner.provider.agentRegistry() as AgentRegistry2)
                    .findAgent(NetflixAgent::class.java)
            if (defaultNetworkAgent != null) {
                return defaultNetworkAgent as NetflixAgent
            } else {
                throw IllegalArgumentException(agentMissingMsg.toString())
            }
        }
    }
}
