package app.ui.tiles

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.LoadImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import fonts.ColorTokens.resolveColorInComposition
import hawkins.text.renderColoredText

/**
 * A game's card: its square icon (a placeholder while it has none), its title, then its subtitle
 * and tag where given.
 */
@Composable
fun GameCard(
    title: String,
    subtitle: String?,
    imageUrl: String?,
    tag: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.width(tileWidth()).clickable { onClick() }, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (imageUrl == null) {
            AppIconPlaceholder()
        } else {
            LoadImage(imageUrl, title, Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(6.dp)), contentScale = ContentScale.Crop)
        }
        renderColoredText(title, style = TextColorStyle.LabelMedium, maxLines = 1)
        subtitle?.let { renderColoredText(it, color = Token.Color.ForegroundSubtle, style = TextColorStyle.Caption, maxLines = 1) }
        tag?.let { renderColoredText(it, color = Token.Color.ForegroundDim, style = TextColorStyle.Caption, maxLines = 1) }
    }
}

/**
 * Stands in for a game's icon while it loads: a shimmering square of the card's width.
 */
@Composable
fun AppIconPlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier.width(tileWidth())
            .aspectRatio(1f)
            .clip(RoundedCornerShape(6.dp))
            .border(1.dp, resolveColorInComposition(Token.Color.BorderDim), RoundedCornerShape(6.dp))
            .shimmerBrush()
    )
}
