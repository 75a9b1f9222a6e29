package app.social2

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceEnd
import com.netflix.cl.model.event.discrete.game.SocialListFriendsEnd
import com.netflix.cl.model.game.PresenceStatus as ClPresenceStatus
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import org.json.JSONObject

typealias SocialEventReporter = NetflixSocialReporter

/**
 * Logs the end of each social API call, with its outcome and how long it took.
 */
class NetflixSocialReporter(context: Context) : SocialSink {

    override fun reportPresence(timeTaken: Long, result: NetflixResult<*>, requestId: String?) {
        val presenceState = JSONObject()
        (result.data as? Map<*, *>)?.forEach { (playerId, info) ->
            (info as? PresenceInfoResult)?.presence?.let {
                presenceState.put(playerId.toString(), mapPresenceStatus(it.status).name)
            }
        }
        Logger.logEvent(
            SocialGetPresenceEnd(
                presenceState, "getPresenceInfo", result.error == null, System.currentTimeMillis() - timeTaken,
                requestId, timeTaken.toString(), 0L, null, result.error?.code?.toString()
            )
        )
    }

    override fun reportFriendsList(timeTaken: Long, result: NetflixResult<*>, requestId: String?) {
        val playerIds = (result.data as? List<*>)?.mapNotNull { (it as? Profile)?.playerId } ?: emptyList()
        Logger.logEvent(
            SocialListFriendsEnd(
                playerIds.toTypedArray(), "getFriends", result.error == null, System.currentTimeMillis() - timeTaken,
                requestId, timeTaken.toString(), 0L, null, result.error?.code?.toString()
            )
        )
    }

    companion object {
        fun mapPresenceStatus(status: PresenceStatus): ClPresenceStatus = when (status) {
            PresenceStatus.ONLINE -> ClPresenceStatus.online
            PresenceStatus.OFFLINE -> ClPresenceStatus.offline
        }
    }
}
