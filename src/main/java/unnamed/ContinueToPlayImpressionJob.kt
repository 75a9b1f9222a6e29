/*
 * A suspend function object that ignores the coroutine scope it is given and sends the
 * OpenContinueToPlayImpression event to its stored handler.
 */
package unnamed

import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import kotlinx.coroutines.CoroutineScope

class ContinueToPlayImpressionJob(val handler: DiscoveryMenuFragmentEventHandler) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
    }
}
