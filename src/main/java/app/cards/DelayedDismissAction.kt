package app.cards

import app.model2.SocialPlayer
import app.social.actions.PlayerAction
import app.social.actions.ResetPlayerAction
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.delay
import playerdb.ActionSource

// If the delayed callback fails, the block event is sent straight to the event handler instead.
internal suspend fun DelayedDismissAction(
    onConfirm: (Boolean, PlayerAction?) -> Unit,
    relationship: SocialPlayer,
    eventHandler: UiEventHandler
) {
    // delay throws CancellationException if the coroutine is cancelled during the 1.2 s wait. It
    // is an Exception, so cancellation also sends the fallback event.
    try {
        delay(1_200)
        onConfirm(
            true,
            ResetPlayerAction(relationship.id, ActionSource.BLOCK)
        )
    } catch (e: Exception) {
        eventHandler.onUiEvent(
            ResetPlayerAction(relationship.id, ActionSource.BLOCK)
        )
    }
}
