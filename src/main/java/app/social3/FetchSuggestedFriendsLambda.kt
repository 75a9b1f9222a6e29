/*
 * On each invocation builds a fresh SuggestedFriendsOperation from the social agent's context,
 * user agent, database and network, and returns its getSuggestedFriends list result, keeping no
 * state between calls.
 */
package app.social3

import app.model2.SocialPlayer
import app.social5.SuggestedFriendsOperation
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

class FetchSuggestedFriendsLambda(private val socialAgent: SocialUiAgent) : suspend (UserAgent) -> NetflixResult<List<SocialPlayer>> {
    override suspend fun invoke(agent: UserAgent): NetflixResult<List<SocialPlayer>> {
        return SuggestedFriendsOperation(
            socialAgent.appContext,
            socialAgent.userAgent,
            socialAgent.socialDatabaseApi,
            socialAgent.socialNetwork,
        ).getSuggestedFriends()
    }
}
