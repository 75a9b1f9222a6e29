/*
 * Handles the result of setting up the user agent: a failure status is only written to the error
 * log, while a success stores the agent on the repository and registers a listener.
 */
package app.leaderboard.fetch

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import agents.StatusListener

class LeaderboardInitListener(
    private val repository: LeaderboardRepository,
) : StatusListener {
    override fun onStatus(status: Status) {
        Log.error("nf_leaderboard", "onInitializationFailed $status")
    }

    override fun onUserAgent(agent: UserAgent) {
        repository.userAgent = agent
        Log.debug("nf_leaderboard", "onInitialized")
        // This listener's overrides are all empty, so user status changes trigger nothing here.
        repository.userAgent().addListener(NoOpUserStatusListener())
    }
}
