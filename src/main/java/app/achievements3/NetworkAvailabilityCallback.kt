package app.achievements3

import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import app.achievements.sync.AchievementSync3
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * When a network comes back, sends the receipts that wait for the server, at most once per the
 * manager's timeout.
 */
class NetworkAvailabilityCallback(
    private val manager: AchievementSyncManager,
    private val userAgent: UserAgent
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        val now = SystemClock.elapsedRealtime()
        if (now - manager.lastSyncTime < manager.timeoutMillis) {
            return
        }
        manager.lastSyncTime = now
        CoroutineScope(Dispatchers.Default).launch {
            AchievementSync3.sync(
                userAgent.currentProfileGuid,
                manager.context,
                manager.repository,
                manager.gateway,
                manager.achievementCache
            )
        }
    }
}
