package app.agent

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity

/**
 * Network connectivity monitor for the platform SDK.
 */
class NetworkWatcher(
    private val owner: ReconnectingSocket,
) : ConnectivityManager.NetworkCallback() {

    companion object {
        lateinit var connectedTag: String
        lateinit var lostMessage: String
        lateinit var networkArgName: String
        lateinit var availableMessage: String
        lateinit var reconnectAction: String
        lateinit var reconnectTag: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            connectedTag = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            lostMessage = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            networkArgName = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            availableMessage = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            reconnectAction = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            reconnectTag = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
        }
    }

    override fun onAvailable(network: Network) {
        if (owner.initialized) return

        owner.initialized = true
        owner.sessionState.reset()

        Log.warn(owner.logTag, availableMessage)

        if (owner.userAgent.isCurrentProfileActivated) {
            val data = reconnectTag
            owner.handler.removeCallbacks(owner.timeoutTask)

            Log.debug(owner.logTag, connectedTag)
            owner.handler.postDelayed(owner.timeoutTask, owner.keepAliveDelayMs)
            owner.startConnection(data, false)
        }
    }

    override fun onLost(network: Network) {
        Log.warn(owner.logTag, lostMessage)

        owner.initialized = false
        ReconnectingSocket.disconnect(owner, reconnectAction, 4)
    }
}
