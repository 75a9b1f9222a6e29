package app.agent


import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity

class StatusListener(private val agent: NetflixAgent) : agents.StatusListener {

    companion object {
        lateinit var statusArgName: String
        lateinit var statusPrefix: String
        lateinit var connectedMessage: String
        lateinit var agentArgName: String
        lateinit var logTag: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            statusArgName = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            statusPrefix = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            connectedMessage = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            agentArgName = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            logTag = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
        }
    }

    override fun onStatus(status: Status) {
        Log.error(logTag, statusPrefix + status)
    }

    override fun onUserAgent(userAgent: UserAgent) {
        Log.debug(logTag, connectedMessage)
        agent.connectionManager?.register()
    }
}
