package app.social2

import com.netflix.games.NetflixResult

/**
 * Where the social API reports how its calls ended.
 */
interface SocialSink {
    fun reportPresence(timeTaken: Long, result: NetflixResult<*>, requestId: String?)

    fun reportFriendsList(timeTaken: Long, result: NetflixResult<*>, requestId: String?)
}
