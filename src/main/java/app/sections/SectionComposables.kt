package app.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.friends.ui.Availability
import app.layout.spacing.SocialPlayerComponents
import app.model2.SocialPlayer
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.tokens.Token
import com.unity3d.player.UnityPlayerActivity
import hawkins.text.MarkdownText
import hawkins.text.renderColoredText
import hawkins.text.renderTextSpec
import playerdb.AccountLink
import playerdb.PresenceType

/**
 * Shows status text only for a player who is both Available and CONNECTED.
 */
@Composable
fun StatusBanner(
    player: SocialPlayer,
    modifier: Modifier = Modifier
) {
    if (player.availability == Availability.Available && player.presence == PresenceType.CONNECTED) {
        // Null or blank status text renders nothing.
        val statusText = player.statusText?.takeIf { it.isNotBlank() } ?: return

        // The status text goes between two fixed fragments and is rendered as markdown.
        renderTextSpec(
            string = MarkdownText(
                UnityPlayerActivity.adjustValue("3E1C0C18070F00455844") + statusText +
                    UnityPlayerActivity.adjustValue("445A")
            ),
            modifier = modifier,
            color = Token.Color.ForegroundSubtle,
            style = TextColorStyle.Caption
        )
    }
}

@Composable
fun Title(player: SocialPlayer) {
    // A null title renders nothing and adds no padding.
    player.title?.let {
        renderColoredText(
            text = it,
            modifier = Modifier.padding(vertical = 2.dp),
            color = Token.Color.Foreground,
            style = TextColorStyle.LabelLarge
        )
    }
}

@Composable
fun SuggestedAccountHint(
    player: SocialPlayer,
    modifier: Modifier = Modifier
) {
    // Only SUGGESTED players get a hint, and only when some account link is SAME_ACCOUNT.
    if (player.presence == PresenceType.SUGGESTED) {
        val hint = if (player.accountLinks.any { it == AccountLink.SAME_ACCOUNT }) {
            MarkdownText(UnityPlayerActivity.adjustValue("211E4D15060447161303154D4B442F021114021915410F02040A070004474B"))
        }
        else null

        // A null hint renders nothing.
        hint?.let {
            renderTextSpec(
                string = hint,
                modifier = modifier,
                color = Token.Color.ForegroundSubtle,
                style = TextColorStyle.Caption
            )
        }
    }
}

/**
 * Status indicator, then an 8dp gap, then the text column, all vertically centred.
 */
@Composable
fun SectionLayout(modifier: Modifier = Modifier, player: SocialPlayer) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SocialPlayerComponents.SocialPlayerStatus(
            player = player
        )

        Spacer(Modifier.size(8.dp))

        // StatusBanner needs CONNECTED and SuggestedAccountHint needs SUGGESTED, so at most one of
        // them shows below the title.
        Column(modifier = Modifier.padding(vertical = 3.dp).padding(end = 3.dp)) {
            // title
            Title(player = player)

            // status text and account hint
            StatusBanner(player = player)
            SuggestedAccountHint(player = player)
        }
    }
}
