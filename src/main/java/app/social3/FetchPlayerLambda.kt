/*
 * On each invocation builds a fresh FriendsOperation from the social agent's context, user agent,
 * database and network, and returns its getFriends result for target, so no operation state
 * carries between calls.
 */
package app.social3

import app.model2.SocialPlayer
import app.social5.FriendsOperation
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

class FetchPlayerLambda(
    private val socialAgent: SocialUiAgent,
    private val target: String
) : suspend (UserAgent) -> NetflixResult<SocialPlayer> {
    override suspend fun invoke(agent: UserAgent): NetflixResult<SocialPlayer> {
        return FriendsOperation(
            socialAgent.appContext,
            socialAgent.userAgent,
            socialAgent.socialDatabaseApi,
            socialAgent.socialNetwork,
        ).getFriends(target)
    }


}
