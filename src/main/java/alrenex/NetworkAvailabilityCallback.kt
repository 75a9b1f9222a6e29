/*
 * Starts a background sync of every pending save slot when a network comes up and the device is
 * not reported offline. Runs are throttled through lastRegisterTime and timeoutMillis, both held
 * on the shared manager, which also supplies the context, database and client handed to each
 * ZenvaDexSyncer.
 */
package alrenex

import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworkAvailabilityCallback(
    private val service: ZenvaDexOperationManager,
    private val userAgent: UserAgent
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (ZenvaDexDefaults.helper.isOffline(service.context)) return

        val nowMs = SystemClock.elapsedRealtime()
        val elapsedMs = nowMs - service.lastRegisterTime
        val activeProfileGuid = userAgent.getCurrentProfileGuid()
        // Skips the sync when no profile is active or when at most timeoutMillis has passed. For
        // example, with a timeout of 5000 and a last run at 10000 ms, a callback at 14000 ms
        // (elapsed 4000) does nothing.
        if (activeProfileGuid == null || elapsedMs <= service.timeoutMillis) return

        CoroutineScope(Dispatchers.IO).launch {
            Log.debug("nf_zenvadex_operationmanager", "network onAvailable:  sync pending events elapsedTime: $elapsedMs (${service.timeoutMillis})")
            val zenvaDexSyncer = ZenvaDexSyncer(activeProfileGuid, userAgent, service.context, service.databaseManager, service.zenvaDexCl)
            zenvaDexSyncer.syncAllSlots()
        }
        // The time is stamped right after launch, not when the sync finishes, so the next window
        // starts even if this sync fails.
        service.lastRegisterTime = nowMs
    }
}
