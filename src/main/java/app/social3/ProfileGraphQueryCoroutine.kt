package app.social3

import app.graphql2.FriendIdQuery
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

class ProfileGraphQueryCoroutine(
    private val owner: SocialUiAgent,
    private val queryArg: String) : suspend (UserAgent) -> NetflixResult<SocialOperationResult>
{

    /**
     * fetchCurrentPlayerPresence always runs before the FriendIdQuery, whose result is returned unchanged.
     */
    override suspend fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        owner.fetchCurrentPlayerPresence()
        return FriendIdQuery(agent.graphQLRepository, queryArg).execute()
    }

}
