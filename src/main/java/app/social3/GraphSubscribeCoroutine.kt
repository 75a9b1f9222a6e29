package app.social3

import app.graphql2.InviteFetcher
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

class GraphSubscribeCoroutine(
    private val owner: SocialUiAgent,
    private val queryArg: String
) {
    /**
     * v_socialOverIps always runs before fetchInvites, whose result is returned unchanged.
     */
    suspend operator fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        owner.v_socialOverIps()
        return InviteFetcher(userAgent.graphQLRepository,queryArg).fetchInvites()
    }

}
