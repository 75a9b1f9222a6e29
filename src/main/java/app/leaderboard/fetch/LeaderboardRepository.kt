package app.leaderboard.fetch

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import leaderboard.LeaderboardPageRequest
import leaderboard.LeaderboardStatus
import leaderboardsession.LeaderboardGameSession

/**
 * The leaderboard agent: it takes the user agent once the platform is up, and says whether a
 * request may go ahead. The requests themselves run in the coroutines of this package.
 */
class LeaderboardRepository(
    val eventLogger: LeaderboardGameSession,
    netflixPlatform: NetflixPlatform,
) {
    @Volatile
    var userAgent: UserAgent? = null

    init {
        netflixPlatform.addStatusListener(LeaderboardInitListener(this))
    }

    /** Only called once [getStatus] gave NONE, so the user agent is set. */
    fun userAgent(): UserAgent = userAgent!!

    /** NONE when a profile is signed in; else why no request may go out. */
    fun getStatus(leaderboardName: String): LeaderboardStatus {
        val agent = userAgent ?: return LeaderboardStatus.NOT_INITIALIZED
        return if (agent.currentProfileGuid == null) LeaderboardStatus.NO_PROFILE else LeaderboardStatus.NONE
    }

    /** Answers a page request that ends without a page. */
    suspend fun handleStatus(
        service: LeaderboardService,
        leaderboardName: String,
        callback: LeaderboardPageRequest,
        status: LeaderboardStatus,
    ) {
        withContext(NonCancellable) {
            CompletionLogger(this@LeaderboardRepository, service, leaderboardName, status, callback, null).log()
        }
    }

    fun logFailure(status: LeaderboardStatus, request: String, e: Exception) {
        Log.errorWithThrowable("nf_leaderboard", "$request failed: $status", e)
    }
}
