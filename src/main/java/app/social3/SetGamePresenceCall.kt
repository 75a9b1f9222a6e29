package app.social3

import app.artwork2.Scope
import app.graphql2.GamePresenceQuery
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Sets who may see what the current player is playing.
 */
class SetGamePresenceCall(private val scope: Scope) : suspend (UserAgent) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> =
        GamePresenceQuery(userAgent.graphQLRepository, scope).execute()
}
