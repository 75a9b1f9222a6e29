package app.social3

import app.graphql2.FriendIdQuery
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

class ProfileGraphQueryCoroutine(
    private val owner: SocialUiAgent,
    private val queryArg: String)
{

    /**
     * v_socialOverIps always runs before the FriendIdQuery, whose result is returned unchanged.
     */
    suspend operator fun invoke(
        agent: UserAgent
    ): NetflixResult<SocialOperationResult> {
        owner.v_socialOverIps()
        return FriendIdQuery(agent.graphQLRepository, queryArg).execute()
    }

}
