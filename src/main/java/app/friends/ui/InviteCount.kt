/*
 * Renders an invite-count badge: the count as small label text, centered with 2dp side padding,
 * over a brand-colored rounded rectangle. Modifier order matters: the 19dp minimums constrain the
 * custom layout step, which sizes the box from the measured text. The drawBehind step then paints
 * the background at that final size, under the content.
 */
package app.friends.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.AccessibilityHideModifier
import fonts.ColorTokens
import hawkins.text.renderColoredText as Text
import app.tokens.TextColorStyle

@Composable
public fun inviteCount(count: Int, modifier: Modifier = Modifier) {

    // The color is resolved during composition and captured by the draw lambda. Drawing cannot
    // resolve tokens itself.
    val color =
        ColorTokens.resolveColorInComposition(Token.Color.SurfaceProductBrand)

    Box(
        modifier =
            modifier
                .widthIn(min = 19.dp)
                .heightIn(min = 19.dp)
                .layout { measurable, constraints ->
                    measureInviteCount(measurable, constraints)
                }
                .drawBehind {
                    // drawBehind paints before the content, so the text always sits on top of the
                    // background.
                    drawBehindBackground(color)
                }
    ) {
        Text(
            text = count.toString(),
            modifier =
                AccessibilityHideModifier.withHiddenSemantics(
                    Modifier.padding(horizontal = 2.dp).align(Alignment.Center),
                    "test_tag_incoming_invite_count"
                ),
            style = TextColorStyle.LabelSmall
        )
    }
}

// Pill-shaped background behind the count.
private fun DrawScope.drawBehindBackground(color: Color) {
    // Half the width as radius: a 20px-wide badge gets 10px corners, which makes a square badge a
    // circle.
    val radius = size.width / 2

    drawRoundRect(color = color, size = size, cornerRadius = CornerRadius(radius, radius))
}

// Keeps the badge at least as wide as it is tall.
private fun MeasureScope.measureInviteCount(
    measurable: Measurable,
    constraints: Constraints
): MeasureResult {
    // The first measure under the incoming constraints gives the content's natural size.
    val textSize = measurable.measure(constraints)
    // The height becomes the minimum width, and the larger of width and height becomes the
    // maximum. Because max is at least min, the copied constraints stay valid. Example: text
    // measuring 12x20 gives min 20 and max 20, so the result is 20x20. Text measuring 30x20 gives
    // a width between 20 and 30.
    val minSize = textSize.height
    val maxSize = maxOf(textSize.width, textSize.height)
    val placeable =
        measurable.measure(
            constraints.copy(
                minWidth = minSize,
                maxWidth = maxSize
            )
        )

    // The reported layout size matches the re-measured content exactly, so no extra space is added
    // around it.
    return layout(placeable.width, placeable.height) { placeAt(placeable, this) }
}

private fun placeAt(placeable: Placeable, placementScope: Placeable.PlacementScope) {
    with(placementScope) {
        // Placed at the origin, because the layout is exactly the placeable's size and needs no
        // offset. placeRelative mirrors the position in right-to-left layouts.
        placeable.placeRelative(x = 0, y = 0, zIndex = 0f)
    }
}
