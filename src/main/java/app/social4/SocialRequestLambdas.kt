package app.social4

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/** Accepts the invite of the captured user. */
class AcceptInviteLambda(private val actions: BaseSocialViewModel, private val userId: String) :
    suspend (String) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(requestedId: String) = actions.repo.acceptInvite(userId)
}

/** Sends a friend invite to the captured user. */
class SendFriendRequest(private val actions: BaseSocialViewModel, private val userId: String) :
    suspend (String) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(requestedId: String) = actions.repo.sendInvite(userId)
}

/** Removes the captured user from the friends. */
class RemoveFriendLambda(private val actions: BaseSocialViewModel, private val userId: String) :
    suspend (String) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(requestedId: String) = actions.repo.removeFriend(userId)
}

/** Unblocks the captured user. */
class UnblockPlayerLambda(private val actions: BaseSocialViewModel, private val userId: String) :
    suspend (String) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(requestedId: String) = actions.repo.unblockPlayer(userId)
}
