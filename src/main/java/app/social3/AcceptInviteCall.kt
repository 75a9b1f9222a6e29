/*
 * Packages the accept-invite operation as a suspend function value of a UserAgent: the invite
 * argument is fixed when the object is built, and the GraphQL repository comes from whichever
 * agent the call is later invoked with.
 */
package app.social3

import app.graphql2.AcceptInviteRequest
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * queryArg goes to AcceptInviteRequest as is, and owner is used only to refresh the current player
 * presence.
 */
class AcceptInviteCall(
    private val owner: SocialUiAgent,
    private val queryArg: String) : suspend (UserAgent) -> NetflixResult<SocialOperationResult>
{

    /**
     * fetchCurrentPlayerPresence always runs before the AcceptInviteRequest, whose result is returned unchanged.
     */
    override suspend fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        owner.fetchCurrentPlayerPresence()
        return AcceptInviteRequest(agent.graphQLRepository, queryArg).execute()
    }

}
