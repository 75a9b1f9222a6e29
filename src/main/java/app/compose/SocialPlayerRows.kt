package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose2.ButtonSize
import app.compose2.ButtonType
import app.compose2.HawkinsIconButton
import app.model2.SocialPlayer
import app.outcome.Outcome
import app.outcome.ReportStateUtils
import app.sections.SectionLayout
import app.social.actions.OnIncomingInviteAcceptClick
import app.social.actions.OnIncomingInviteDeclineClick
import app.social.actions.OnPlayerClick
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import fonts.ColorTokens
import kotlinx.collections.immutable.ImmutableMap
import playerdb.ActionSource

/**
 * A player's row in the friend lists: tapping it opens the player, and [trailing] holds the row's
 * buttons after the player's name and status.
 */
@Composable
internal fun PlayerRow(
    socialPlayer: SocialPlayer,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    trailing: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(ColorTokens.resolveColorInComposition(Token.Color.GrayT10))
            .clickable { uiEventHandler.onUiEvent(OnPlayerClick(socialPlayer.id)) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SectionLayout(modifier = Modifier.weight(1f), player = socialPlayer)
        trailing()
    }
}

/**
 * An incoming friend request, with its accept and decline buttons; both are off while an action
 * on this player is loading.
 */
@Composable
fun renderInviteButtons(
    modifier: Modifier = Modifier,
    socialPlayer: SocialPlayer,
    uiEventHandler: UiEventHandler,
    playerActionLoadingStates: ImmutableMap<ActionSource, Outcome>?,
) = PlayerRow(socialPlayer, uiEventHandler, modifier) {
    val enabled = ReportStateUtils.isEnabled(playerActionLoadingStates)
    HawkinsIconButton(
        icon = HawkinsIcon.Checkmark,
        onClick = { uiEventHandler.onUiEvent(OnIncomingInviteAcceptClick(socialPlayer.id)) },
        modifier = Modifier.padding(end = 8.dp),
        contentDescription = "Accept",
        type = ButtonType.Primary,
        size = ButtonSize.Small,
        enabled = enabled,
    )
    HawkinsIconButton(
        icon = HawkinsIcon.Close,
        onClick = { uiEventHandler.onUiEvent(OnIncomingInviteDeclineClick(socialPlayer.id)) },
        modifier = Modifier.padding(end = 12.dp),
        contentDescription = "Decline",
        type = ButtonType.Secondary,
        size = ButtonSize.Small,
        enabled = enabled,
    )
}

/**
 * A friend's row; the friend's own sheet, which the tap opens, offers removing the friend.
 */
@Composable
fun renderDeclineButton(
    socialPlayer: SocialPlayer,
    modifier: Modifier = Modifier,
    uiEventHandler: UiEventHandler,
) = PlayerRow(socialPlayer, uiEventHandler, modifier)
