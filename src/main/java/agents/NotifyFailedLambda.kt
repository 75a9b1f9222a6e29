/*
 * Suspend callback that, when run in any scope, reports failure to the given listener.
 */
package agents

import com.netflix.mediaclient.service.AgentReadyListener
import kotlinx.coroutines.CoroutineScope

internal class NotifyFailedLambda(private val listener: AgentReadyListener) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    listener.onFailed()
  }
}
