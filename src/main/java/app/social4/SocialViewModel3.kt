package app.social4

import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.combine
import socialui.OpenFindFriends

/**
 * The friends list screen: the invites the current profile received, then its friends.
 */
class SocialViewModel3(socialRepo: SocialRepo) : BaseSocialViewModel(socialRepo) {
    val sections = combine(socialRepo.observeIncomingInvites(), SortedFriendFlow(socialRepo.observeFriends())) { invites, friends ->
        FriendSectionsLambda()(invites, friends)
    }

    override suspend fun checkConnection(): Boolean =
        repo.fetchFriends().error == null && repo.fetchIncomingInvites().error == null

    fun findFriends() {
        navigationEvents.postValue(OpenFindFriends)
    }
}
