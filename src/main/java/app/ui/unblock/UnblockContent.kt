package app.ui.unblock

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.PlayerRow
import app.compose2.ButtonSize
import app.compose2.ButtonType
import app.compose2.StyledTextButton
import app.model2.SocialPlayer
import app.outcome.Outcome
import app.outcome.ReportStateUtils
import app.social.actions.UnblockPlayerClickAction
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import playerdb.ActionSource

/**
 * A blocked player's row with its unblock button, off while an action on this player is loading.
 */
@Composable
fun UnblockContent(
    modifier: Modifier = Modifier,
    socialPlayer: SocialPlayer,
    uiEventHandler: UiEventHandler,
    playerActionLoadingStates: ImmutableMap<ActionSource, Outcome>?,
) = PlayerRow(socialPlayer, uiEventHandler, modifier) {
    StyledTextButton(
        type = ButtonType.Secondary,
        text = "Unblock",
        onClick = { uiEventHandler.onUiEvent(UnblockPlayerClickAction(socialPlayer.id)) },
        modifier = Modifier.padding(end = 12.dp),
        size = ButtonSize.Small,
        enabled = ReportStateUtils.isEnabled(playerActionLoadingStates),
    )
}
