/*
 * Packages the remove-friend operation as a suspend function value of a UserAgent, so the friend
 * argument is fixed at construction and the GraphQL repository comes from the agent given at
 * invocation.
 */
package app.social3

import app.graphql2.RemoveFriendRequest
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * queryArg is passed to RemoveFriendRequest unchanged, and owner is used only for the presence
 * refresh.
 */
class RemoveFriendCall(
    private val owner: SocialUiAgent,
    private val queryArg: String
) : suspend (UserAgent) -> NetflixResult<SocialOperationResult> {
    /**
     * fetchCurrentPlayerPresence always runs before execute, whose result is returned unchanged.
     */
    override suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        owner.fetchCurrentPlayerPresence()
        return RemoveFriendRequest(userAgent.graphQLRepository, queryArg).execute()
    }

}
