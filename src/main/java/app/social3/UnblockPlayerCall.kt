package app.social3

import app.graphql2.UnblockPlayerRequest
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Removes the current profile's block of [playerId].
 */
class UnblockPlayerCall(
    private val owner: SocialUiAgent,
    private val playerId: String
) : suspend (UserAgent) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        owner.fetchCurrentPlayerPresence()
        return UnblockPlayerRequest(userAgent.graphQLRepository, playerId).execute()
    }
}
