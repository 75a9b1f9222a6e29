package app.language

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.launch

/**
 * Sends the language change that waited for a network once one comes up.
 */
class NetworkAvailabilityCallback(private val service: ProfileServiceImpl) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        val manager = service.languageSyncManager
        manager.launch { MutexLockedAction(manager)() }
    }
}
