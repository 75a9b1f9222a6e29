/*
 * Suspend callback that, when run, hands the given agent to the listener's onReady, ignoring the
 * scope.
 */
package agents

import com.netflix.mediaclient.service.AgentReadyListener
import kotlinx.coroutines.CoroutineScope

internal class NotifyReadyLambda(private val listener: AgentReadyListener, private val agent: AgentBase) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    listener.onReady(agent)
  }
}
