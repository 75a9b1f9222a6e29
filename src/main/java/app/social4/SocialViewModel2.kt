package app.social4

import app.model2.FriendRecord
import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The online visibility screen: who may see what the player is playing.
 */
class SocialViewModel2(val socialRepo: SocialRepo) : BaseSocialViewModel(socialRepo) {
    val uiState = MutableStateFlow(FriendRecord.ONLY_FRIENDS)

    val eventHandler3 = ViewModelUiEventHandler(this)

    override suspend fun checkConnection(): Boolean = ProfileLoadLambda(this)()
}
