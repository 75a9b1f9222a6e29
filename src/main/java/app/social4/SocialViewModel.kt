package app.social4

import app.outcome.IdleOutcome
import app.outcome.Outcome
import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The find friends screen: the players suggested to the current profile, and the player found by
 * handle.
 */
class SocialViewModel(val socialRepo: SocialRepo) : BaseSocialViewModel(socialRepo) {
    /** The search for a player by handle. */
    val contentState = MutableStateFlow<Outcome>(IdleOutcome)

    val sections = MappedFriendFlow(SortedFriendFlow(socialRepo.observeSuggestedFriends()))

    override suspend fun checkConnection(): Boolean = SessionCheckLambda(this).checkConnection()
}
