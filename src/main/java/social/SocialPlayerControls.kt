/*
 * Draws one row for a social player: a section layout, then either an invite button or a dot,
 * chosen from the INVITE entry of the report-state map. A tap on the row sends OnPlayerClick and a
 * tap on the button sends SendInviteClickAction, both with the player id and through the same
 * UiEventHandler.
 */
package social

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import app.sections.SectionLayout
import app.social.actions.OnPlayerClick
import app.social.actions.SendInviteClickAction
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import fonts.ColorTokens
import playerdb.ActionSource
import kotlinx.collections.immutable.ImmutableMap as ReportStateMap
import app.outcome.ErrorOutcome
import app.outcome.Outcome
import app.outcome.IdleOutcome
import app.outcome.ReportStateUtils
import ui.hawkins.DotColor
import ui.hawkins.ThemedColorDot

@Composable
fun SocialPlayerControls(
    socialPlayer: SocialPlayer,
    reportStateMap: ReportStateMap<ActionSource, Outcome>?,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // The 4dp vertical padding sits outside the clip, so the grey fill and the click area start
    // inside it. clip comes before background and clickable, so both the fill and the ripple keep
    // the 8dp rounded corners.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ColorTokens.resolveColorInComposition(Token.Color.GrayT10))
                .clickable {
                    uiEventHandler.onUiEvent(OnPlayerClick(socialPlayer.id))
                },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the layout whatever width is left after the trailing button or dot is
        // measured, which keeps that control at the row's end.
        SectionLayout(
            modifier = Modifier.weight(1f),
            player = socialPlayer,
        )
        // Only the INVITE entry decides between button and dot, while the button's enabled flag
        // below is derived from the whole map.
        val sendInviteReportState = ReportStateUtils.stateFor(reportStateMap, ActionSource.INVITE)
        // This is true for every outcome other than Idle or any Error outcome. In those cases the
        // dot is drawn, and Idle or Error shows the button.
        val isSendInviteReportSuccessOrLoading =
            !(sendInviteReportState == IdleOutcome || sendInviteReportState is ErrorOutcome)
        // For example, IdleOutcome makes the flag false, so the button shows. An ErrorOutcome also
        // shows it, so the invite can be sent again.
        if (!isSendInviteReportSuccessOrLoading) {
            HawkinsIconButton(
                modifier = Modifier.padding(12.dp),
                icon = HawkinsIcon.AddFriends,
                type = ButtonType.Primary,
                size = ButtonSize.Small,
                contentDescription = "Invite friend",
                onClick = {
                    uiEventHandler.onUiEvent(SendInviteClickAction(socialPlayer.id))
                },
                enabled = ReportStateUtils.isEnabled(reportStateMap),
            )
        } else {
            // The dot sits in a 32dp circle with 12dp of padding outside and 6dp inside. That
            // leaves 20dp for the dot's content and takes 56dp of row width in total.
            ThemedColorDot(
                modifier =
                    Modifier
                        .padding(12.dp)
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(ColorTokens.resolveColorInComposition(Token.Color.ButtonIconSurfaceSecondary))
                        .padding(6.dp),
                colorType = DotColor.Standard,
                size = 2.dp,
            )
        }
    }
}
