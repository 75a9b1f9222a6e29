package app.gamerow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.tokens.TextColorStyle
import hawkins.text.renderColoredText as AppText
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.nfgsdk.R

/**
 * Placeholder layout: a square image block with two empty text lines below it
 */
@Composable
fun PlaceholderRow(modifier: Modifier = Modifier) {
    ConstraintLayout(modifier = modifier) {
        val (image, title, subtitle) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clip(PlaceholderImageShape)
                .background(colorResource(R.color.lolomo_row_dark_placeholder))
                .aspectRatio(1.0f)
        )
        // The empty text with minLines = 1 is still laid out one Caption line tall, so the clipped
        // background draws as a text-height bar.
        AppText(
            text = "",
            modifier = Modifier
                .constrainAs(title) {
                    // Blocks stack image, title, subtitle with a 5.dp gap each.
                    top.linkTo(image.bottom, margin = 5.dp)
                    linkTo(start = parent.start, end = parent.end)
                    // fillToConstraints stretches the title bar across the parent width, between
                    // the start and end links.
                    width = Dimension.fillToConstraints
                }
                .clip(PlaceholderTextShape)
                .background(colorResource(R.color.lolomo_row_dark_placeholder)),
            style = TextColorStyle.Caption,
            maxLines = 1,
            minLines = 1
        )
        AppText(
            text = "",
            modifier = Modifier
                .constrainAs(subtitle) {
                    top.linkTo(title.bottom, margin = 5.dp)
                    // Without fillToConstraints the subtitle bar is sized by its own empty content
                    // rather than stretched like the title.
                    linkTo(start = parent.start, end = parent.end)
                }
                .clip(PlaceholderTextShape)
                .background(colorResource(R.color.lolomo_row_dark_placeholder)),
            style = TextColorStyle.Caption,
            maxLines = 1,
            minLines = 1
        )
    }
}

/**
 * Clickable tile for a single game
 */
@Composable
fun GameTile(
    modifier: Modifier = Modifier,
    game: GraphQLGame,
    onClick: () -> Unit
) {
    ConstraintLayout(modifier = modifier.clickable { onClick() }) {
        val (image, title) = createRefs()
        // Same modifiers as PlaceholderRow's image block, so a tile matches the placeholder's
        // square at the same width.
        Box(
            modifier = Modifier
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clip(PlaceholderImageShape)
                .background(colorResource(R.color.lolomo_row_dark_placeholder))
                .aspectRatio(1.0f)
        )
        // One line only, so long titles never grow the tile taller than the placeholder's title
        // line.
        AppText(
            text = game.title,
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(image.bottom, margin = 5.dp)
                    linkTo(start = parent.start, end = parent.end)
                    width = Dimension.fillToConstraints
                },
            style = TextColorStyle.Caption,
            maxLines = 1,
            minLines = 1
        )
    }
}
