/*
 * Runs one player-access request for AccessServiceImpl. On the IO dispatcher it logs a start event
 * tagged with a fresh event id and the current session id. Then, while holding stateMutex, it
 * briefly takes checkMutex to initialize the platform and read the latest check result. Still
 * under stateMutex, it forwards the current activity's intent to DeepLinkHandler, turns the check
 * result into a NetflixResult and logs the request end. The result is then handed to the callback
 * on the main dispatcher.
 */
package app.access

import android.os.SystemClock
import app.controller.GameSessionPlugin
import app.startup.DeepLinkHandler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Fetches the player access on the IO dispatcher while holding the service's locks,
 * then delivers the result to the callback on the main dispatcher.
 */
class AccessFetchLambda(
    private val service: AccessServiceImpl,
    private val callback: Callback<PlayerAccessInfo?>?,
    private val uiRequested: Boolean = false
) {

    suspend operator fun invoke() {
        val capturedService = this.service
        val deferred: NetflixResult<PlayerAccessInfo> = withContext(Dispatchers.IO) {


            val eventId = UUID.randomUUID().toString()
            // elapsedRealtime is monotonic, so the logged duration is not skewed by wall-clock
            // changes. Because it is read before the locks, the duration also includes any time
            // spent waiting for them.
            val startTime = SystemClock.elapsedRealtime()

            val sessionId = capturedService.gameSession
                ?.let { (it as GameSessionPlugin).getCurrentSessionId() }

            // The same eventId goes to both the start event and logRequestEnd, so the two log
            // entries can be paired.
            if (uiRequested) {
                Logger.logEvent(NetflixUi(eventId, sessionId))
            } else {
                Logger.logEvent(RequestPlayerAccess(eventId, sessionId))
            }

            // Holding stateMutex for the whole decision stops two requests on the same service
            // from overlapping. Keep stateMutex taken before checkMutex whenever both are needed.
            capturedService.stateMutex.lock()
            try {
                // checkMutex has its own finally, so an exception from initPlatform still releases
                // it before the outer finally releases stateMutex.
                capturedService.checkMutex.lock()
                val checkResult = try {
                    capturedService.initPlatform()
                    capturedService.latestResult
                } finally {
                    capturedService.checkMutex.unlock()
                }

                val latestActivity = capturedService.playerAccessStore.tracker.getCurrentActivity()
                Log.info("nf_AccessServiceImpl", "showNetflixUI activity ${latestActivity?.componentName}")
                latestActivity?.let { DeepLinkHandler.handleIntent(it.intent) }

                val decision: NetflixResult<PlayerAccessInfo> =
                    capturedService.handleCheckAccessResult(checkResult, uiRequested)

                val durationMs = SystemClock.elapsedRealtime() - startTime
                capturedService.logRequestEnd(checkResult, durationMs, eventId, uiRequested)

                decision
            } finally {
                capturedService.stateMutex.unlock()
            }
        }

        // With a null callback the result is still computed and logged, but then dropped.
        withContext(Dispatchers.Main) {
            callback?.onResult(deferred)
        }
    }
}
