/*
 * Compose building blocks for a row of game tiles: a clickable image tile and a shimmering
 * placeholder. Both use tileWidth, a 0.75 aspect ratio and 6 dp rounded corners, so a placeholder
 * takes exactly the space of the tile it replaces.
 */
package app.ui.tiles

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.LoadImage as ImageLoader
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import fonts.ColorTokens.resolveColorInComposition
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

@Composable
fun iconTile(
    title: String,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ImageLoader(
        imageUrl,
        title,
        modifier.width(tileWidth())
            .aspectRatio(0.75f)
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() },
        contentScale = ContentScale.Crop
    )
}

@Composable
fun ShimmerPlaceholder(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.width(tileWidth())
            .aspectRatio(0.75f)
            .clip(RoundedCornerShape(6.dp))
            .border(
                1.dp,
                resolveColorInComposition(Token.Color.BorderDim),
                RoundedCornerShape(6.dp)
            )
            .shimmerBrush()
    )
}

/**
 * The width of a tile in a row of games.
 */
fun tileWidth(): Dp = 96.dp
