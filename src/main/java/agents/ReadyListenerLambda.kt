/*
 * Suspend callback that registers a listener on an agent and notifies it at once if the agent is
 * already ready.
 */
package agents

import com.netflix.mediaclient.service.AgentReadyListener
import kotlinx.coroutines.CoroutineScope

internal class ReadyListenerLambda(
    private val agent: AgentBase,
    private val listener: AgentReadyListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        synchronized(agent.pendingListeners) {
            // If add reports the listener as new and the agent is ready, the listener is notified
            // and then removed, all under the collection's lock.
            if (agent.pendingListeners.add(listener) && agent.isReady()) {
                listener.onReady(agent)
                agent.pendingListeners.remove(listener)
            }
        }
    }
}
