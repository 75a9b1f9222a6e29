package app.layout.spacing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.SocialPlayer
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens.resolveColorInComposition
import hawkins.text.renderColoredText

/**
 * The pieces of a player's sheet: the large avatar, the name with what the player is playing
 * under it, and the card that holds both behind the sheet's action menu.
 */
internal object TileComposables {
    @Composable
    fun drawPosterImage(scope: BoxWithConstraintsScope, socialPlayer: SocialPlayer, modifier: Modifier) = with(scope) {
        SocialPlayerComponents.SocialPlayerStatus(socialPlayer, modifier.align(Alignment.TopCenter), ExecuteContinuation.Large)
    }

    @Composable
    fun drawFooterRow(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            renderColoredText(socialPlayer.name.orEmpty(), style = TextColorStyle.TitleMedium, maxLines = 1)
            socialPlayer.presenceAppTitle?.let {
                renderColoredText(it, color = Token.Color.ForegroundSubtle, style = TextColorStyle.Caption, maxLines = 1)
            }
        }
    }

    // Wide sheets put the name beside the avatar instead of under it.
    @Composable
    fun drawDetailCard(socialPlayer: SocialPlayer) = drawFooterRow(socialPlayer, Modifier.padding(start = 124.dp, top = 24.dp))

    @Composable
    fun drawCardSurface(modifier: Modifier, socialPlayer: SocialPlayer) {
        Column(
            modifier = modifier
                .background(resolveColorInComposition(Token.Color.Gray900), RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SocialPlayerComponents.SocialPlayerStatus(socialPlayer, size = ExecuteContinuation.Large)
            drawFooterRow(socialPlayer, Modifier.padding(top = 8.dp))
        }
    }
}
