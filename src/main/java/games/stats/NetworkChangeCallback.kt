/*
 * Listens for newly available networks and, when the manager's user agent has a current profile,
 * asks the manager to schedule a stats send for that profile.
 */
package games.stats

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log

private const val TAG = "nf_stats"

class NetworkChangeCallback(
    private val manager: StatsManager
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Log.debug(TAG, "NetworkCallback onAvailable")
        val profileGuid = manager.userAgent?.currentProfileGuid
        if (profileGuid != null) {
            manager.scheduleSendStats(profileGuid)
        }
    }
}
