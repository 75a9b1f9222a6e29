/*
 * Forwards readiness to a listener by calling onReady with the given agent.
 */
package agents

import com.netflix.mediaclient.service.AgentReadyListener

internal fun notifyReady(agent: AgentReadyListener, agentBase: AgentBase) {
    agent.onReady(agentBase)
}
