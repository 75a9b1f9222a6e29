/*
 * Waits 1.5 seconds, then reports a reset action for the player, sourced as REPORT, through
 * onReport.
 */
package app.cards

import app.social.actions.PlayerAction
import app.social.actions.ResetPlayerAction
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.delay
import playerdb.ActionSource

suspend fun reportOnDelay(
    onReport: (Boolean, PlayerAction) -> Unit,
    playerId: String,
    eventHandler: UiEventHandler
) {
    try {
        delay(1500L)
        onReport.invoke(true, ResetPlayerAction(playerId, ActionSource.REPORT))
    } catch (ex: Exception) {
        eventHandler.onUiEvent(ResetPlayerAction(playerId, ActionSource.REPORT))
    }
}
