/*
 * View model variant that reports the connection as always available. Whenever a dismiss or
 * loading step ends a flow, it sets refreshSignal to Unit after the base handling so collectors
 * can reload. Navigation events are also exposed as a flow.
 */
package app.social4

import app.social.actions.PlayerAction
import com.netflix.games.social.ui.SocialRepo
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.MutableStateFlow

class RefreshingSocialListViewModel(repo: SocialRepo) : BaseSocialViewModel(repo) {

    /**
     * Starts as null, so collectors see no refresh request until the first finished flow.
     */
    val refreshSignal: MutableStateFlow<Unit?> = MutableStateFlow(null)

    /** The navigation events, as the in-game screen collects them. */
    val viewState = navigationEvents.asFlow()

    /**
     * Returns true without checking anything.
     */
    override suspend fun checkConnection(): Boolean = true

    override fun finishFlow(endOfFlow: Boolean, uiEventAfterDismiss: PlayerAction?) {
        // The base handling runs first, so the refresh signal always follows whatever state change
        // it makes; the two overrides below follow the same order.
        super.finishFlow(endOfFlow, uiEventAfterDismiss)
        if (endOfFlow) {
            refreshSignal.value = Unit
        }
    }

    override fun finishAltFlow(endOfFlow: Boolean, uiEventAfterDismiss: PlayerAction?) {
        super.finishAltFlow(endOfFlow, uiEventAfterDismiss)
        if (endOfFlow) {
            refreshSignal.value = Unit
        }
    }

    override fun stopLoading(endOfFlow: Boolean) {
        super.stopLoading(endOfFlow)
        if (endOfFlow) {
            refreshSignal.value = Unit
        }
    }
}
