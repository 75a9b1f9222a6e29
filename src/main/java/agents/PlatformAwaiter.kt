/*
 * Suspends a coroutine until the platform reports to a ContinuationAgentListener, then returns the
 * status that listener resumes with. Cancelling the wait removes the listener from the platform.
 */
package agents

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.suspendCancellableCoroutine

internal abstract class PlatformAwaiter {
    companion object {
        suspend fun awaitPlatform(platform: NetflixPlatform): Status {
            return suspendCancellableCoroutine { cont ->
                val listener = ContinuationAgentListener(cont, platform)
                platform.addStatusListener(listener)
                cont.invokeOnCancellation {
                    platform.removeStatusListener(listener)
                }
            }    }
    }
}
