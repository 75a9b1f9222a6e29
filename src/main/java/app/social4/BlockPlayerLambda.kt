package app.social4

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/**
 * Fixes the target user at construction, so every call blocks that same user.
 */
class BlockPlayerLambda(private val actions: BaseSocialViewModel, private val userId: String) :
    suspend (String) -> NetflixResult<SocialOperationResult> {

    // The argument is not used; the captured userId is sent instead.
    override suspend fun invoke(requestedId: String): NetflixResult<SocialOperationResult> = actions.repo.blockPlayer(userId)
}
