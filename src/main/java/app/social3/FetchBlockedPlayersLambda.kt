package app.social3

import app.model2.SocialPlayer
import app.social5.BlockedPlayersManager
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Fetches the players the current profile blocked, and stores them.
 */
class FetchBlockedPlayersLambda(private val socialAgent: SocialUiAgent) : suspend (UserAgent) -> NetflixResult<List<SocialPlayer>> {
    override suspend fun invoke(agent: UserAgent): NetflixResult<List<SocialPlayer>> {
        return BlockedPlayersManager(
            socialAgent.appContext,
            socialAgent.userAgent,
            socialAgent.socialDatabaseApi,
            socialAgent.socialNetwork,
        ).fetchBlockedPlayers()
    }
}
