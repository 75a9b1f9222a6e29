/*
 * Forwards a failure to the given listener by calling its onFailed.
 */
package agents

import com.netflix.mediaclient.service.AgentReadyListener

internal fun notifyFailed(agent: AgentReadyListener) {
    agent.onFailed()
}
