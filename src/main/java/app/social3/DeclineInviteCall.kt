/*
 * Builds a DeclineInviteRequest from the user agent's GraphQL repository and the given operation
 * name, then executes it and returns its result. Before that, each call asks the owner to
 * fetchCurrentPlayerPresence.
 */
package app.social3

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import app.graphql2.DeclineInviteRequest

class DeclineInviteCall(
    private val owner: SocialUiAgent,
    private val operationName: String
) : suspend (UserAgent) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        owner.fetchCurrentPlayerPresence()
        return DeclineInviteRequest(userAgent.graphQLRepository, operationName).execute()
    }
}
