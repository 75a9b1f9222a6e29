/*
 * Looks up a social player by handle on each invocation. It builds a fresh PlayerByHandleOperation
 * from the social agent's context, user agent, database and network, and returns that operation's
 * result for target.
 */
package app.social3

import app.model2.SocialPlayer
import app.social5.PlayerByHandleOperation
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

class FetchPlayerByHandleLambda(
    private val socialAgent: SocialUiAgent,
    private val target: String
) : suspend (UserAgent) -> NetflixResult<SocialPlayer> {
    override suspend fun invoke(agent: UserAgent): NetflixResult<SocialPlayer> {
        return PlayerByHandleOperation(
            socialAgent.appContext,
            socialAgent.userAgent,
            socialAgent.socialDatabaseApi,
            socialAgent.socialNetwork,
        ).getPlayerByHandle(target)
    }

}
