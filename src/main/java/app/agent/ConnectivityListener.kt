package app.agent

import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import platform.activity.ForegroundListener
import platform.activity.GameEvent

class ConnectivityListener(
    private val owner: ReconnectingSocket,
) : ForegroundListener {

    companion object {
        lateinit var statusArgName: String
        lateinit var sessionToken: String
        lateinit var disconnectedTag: String
        lateinit var connectedLogMsg: String
        lateinit var activeLogMsg: String
        lateinit var retryMsg: String
        lateinit var retryTag: String
        lateinit var retryLogMsg: String
        lateinit var disconnectLogMsg: String
        lateinit var timeoutMsg: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            statusArgName = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            sessionToken = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            disconnectedTag = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            connectedLogMsg = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            activeLogMsg = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            retryMsg = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            retryTag = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            retryLogMsg = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            disconnectLogMsg = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            timeoutMsg = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
        }
    }

    override fun onBackground(event: GameEvent) {
        Log.debug(owner.TAG, disconnectLogMsg)

        if (owner.listener.shouldStayConnected()) {
            Log.warn(owner.TAG, connectedLogMsg)
            return
        } else {
            Log.debug(owner.TAG, retryMsg)
            owner.closeSession(retryTag, false)
            return
        }
    }

    override fun onForeground(event: GameEvent) {
        owner.mConnectionState.reset()

        if (!owner.userAgent.isCurrentProfileActivated) {
            Log.debug(owner.TAG, disconnectedTag)
            return
        }

        if (owner.mConnectionState.isFinished) {
            Log.debug(owner.TAG, activeLogMsg)
            return
        }

        Log.debug(owner.TAG, timeoutMsg)
        val data = sessionToken
        owner.mainHandler.removeCallbacks(owner.mHeartbeatTimeoutCallback)

        Log.debug(owner.TAG, retryLogMsg)
        owner.mainHandler.postDelayed(owner.mHeartbeatTimeoutCallback, owner.mKeepAliveDelayMs)
        owner.startConnection(data, false)
    }

}
