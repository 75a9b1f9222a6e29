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
        if (owner.mFlag) return

        owner.mFlag = true
        owner.mConnectionState.reset()

        Log.warn(owner.TAG, availableMessage)

        if (owner.userAgent.isCurrentProfileActivated) {
            val data = reconnectTag
            owner.mainHandler.removeCallbacks(owner.mHeartbeatTimeoutCallback)

            Log.debug(owner.TAG, connectedTag)
            owner.mainHandler.postDelayed(owner.mHeartbeatTimeoutCallback, owner.mKeepAliveDelayMs)
            owner.startConnection(data, false)
        }
    }

    override fun onLost(network: Network) {
        Log.warn(owner.TAG, lostMessage)

        owner.mFlag = false
        owner.closeSession(reconnectAction, false)
    }
}
