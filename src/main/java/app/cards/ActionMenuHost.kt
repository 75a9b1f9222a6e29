/*
 * Holds the action state, UI event handler and dismiss callback, and when drawn for a player
 * passes them, with that player, to drawManageRelationshipContent on the caller's
 * BoxWithConstraintsScope. Callers then supply only the scope and the player at draw time.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.model2.SocialPlayer
import app.outcome.Outcome
import app.social.actions.PlayerAction
import app.state.ReportStateMap
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import playerdb.ActionSource

internal class ActionMenuHost(
    private val actionState: ReportStateMap<ActionSource, Outcome>,
    private val eventHandler: UiEventHandler,
    private val onDismissClicked: (Boolean, PlayerAction?) -> Unit
) {
    @Composable
    fun drawContent(
        scope: BoxWithConstraintsScope,
        relationship: SocialPlayer
    ) {
        scope.drawManageRelationshipContent(
            relationship,
            actionState,
            eventHandler,
            onDismissClicked
        )
    }
}
