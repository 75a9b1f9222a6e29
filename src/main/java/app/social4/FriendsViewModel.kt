package app.social4

import com.netflix.games.social.ui.SocialRepo

/**
 * The blocked players screen.
 */
class FriendsViewModel(val repo2: SocialRepo) : BaseSocialViewModel(repo2) {
    val sectionsFlow = repo2.observeBlockedPlayers()

    override suspend fun checkConnection(): Boolean = RefreshFriendsLambda(this)()
}
