package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max

/**
 * Create a tooltip with a shape that includes an arrow, as well as tooltip content to populate it.
 *
 * This function handles positioning of the arrow based on the given position.
 *
 * @param style: the related styling and data for how the tooltip should be styled.
 * @param modifier: the modifiers to be applied to the overall tooltip container.
 * @param offsetX: maximum width of the container in pixels, unbounded when null.
 * @param offsetY: maximum height of the container in pixels, unbounded when null.
 * @param arrowOffsetFraction: a value within the range of 0.0 to 1.0 that determines where on the
 * tooltip's side to place the tooltip pointer.
 * @param alpha: alpha applied to the tooltip's background and to the whole container.
 * @param content: the actual tooltip composable. This represents the content that sits within the
 * container.
 */
@Composable
fun HawkinsTooltipContainer(
    style: HawkinsTooltip.Style,
    modifier: Modifier = Modifier,
    offsetX: Int? = null,
    offsetY: Int? = null,
    arrowOffsetFraction: Float = 0.5f,
    alpha: Float = 1f,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    val sizeAddition: Dp
    val finalWidth: Dp
    val finalHeight: Dp
    val xOffset: Dp
    val yOffset: Dp

    // Leave room for the arrow on the axis it sticks out of.
    when (style.position) {
        HawkinsTooltip.Position.Start, HawkinsTooltip.Position.End -> {
            val dimensionsToAdd = style.cornerRadius * 2
            sizeAddition = max(style.tipWidth, style.tipHeight) + dimensionsToAdd
            finalWidth = Dp.Unspecified
            finalHeight = sizeAddition
            xOffset = offsetX?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
            yOffset = offsetY?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
        }
        HawkinsTooltip.Position.Bottom,
        HawkinsTooltip.Position.Top,
        HawkinsTooltip.Position.TopEnd,
        HawkinsTooltip.Position.TopStart,
        HawkinsTooltip.Position.BottomEnd,
        HawkinsTooltip.Position.BottomStart,
        -> {
            val dimensionsToAdd = style.cornerRadius * 2
            sizeAddition = max(style.tipWidth, style.tipHeight) + dimensionsToAdd
            finalWidth = sizeAddition
            finalHeight = Dp.Unspecified
            xOffset = offsetX?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
            yOffset = offsetY?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
        }
    }

    val finalModifier =
        modifier
            .then(
                Modifier.sizeIn(
                    minWidth = finalWidth,
                    minHeight = finalHeight,
                    maxWidth = xOffset,
                    maxHeight = yOffset,
                ),
            ).padding(
                start = style.tooltipStartMargin,
                top = style.tooltipTopMargin,
                end = style.tooltipEndMargin,
                bottom = style.tooltipBottomMargin,
            ).background(
                color = style.color.copy(alpha = alpha),
                shape =
                    createTooltipShape(
                        style = style,
                        arrowOffsetFraction = arrowOffsetFraction,
                        density = LocalDensity.current,
                    ),
            ).alpha(
                alpha = alpha,
            )

    Card(
        modifier = finalModifier,
        shape = RoundedCornerShape(style.cornerRadius),
        colors =
            CardDefaults
                .cardColors(
                    containerColor = style.color,
                ),
    ) {
        Box(
            modifier =
                Modifier
                    .padding(
                        horizontal = style.contentHorizontalPadding,
                        vertical = style.contentVerticalPadding,
                    ),
            content = { content() },
        )
    }
}

fun createTooltipShape(
    style: HawkinsTooltip.Style,
    arrowOffsetFraction: Float,
    density: Density,
): GenericShape =
    GenericShape { size, layoutDirection ->
        drawTooltipPath(
            density = density,
            style = style,
            arrowOffsetFraction = arrowOffsetFraction,
            path = this,
            size = size,
            layoutDirection = layoutDirection,
        )
    }

fun drawTooltipPath(
    density: Density,
    style: HawkinsTooltip.Style,
    arrowOffsetFraction: Float,
    path: Path,
    size: Size,
    layoutDirection: LayoutDirection,
) {
    with(density) {
        val tipSize =
            Size(
                style.tipWidth.toPx(),
                style.tipHeight.toPx(),
            )
        when (val position = style.position) {
            HawkinsTooltip.Position.Top, HawkinsTooltip.Position.TopEnd, HawkinsTooltip.Position.TopStart -> {
                val center = arrowOffsetFraction * size.width
                path.apply {
                    moveTo(
                        center - tipSize.width,
                        size.height,
                    )
                    lineTo(
                        center,
                        size.height + tipSize.height,
                    )
                    lineTo(
                        center + tipSize.width,
                        size.height,
                    )
                }
            }
            HawkinsTooltip.Position.Bottom, HawkinsTooltip.Position.BottomEnd, HawkinsTooltip.Position.BottomStart -> {
                val center =
                    if (layoutDirection == LayoutDirection.Rtl) {
                        (1 - arrowOffsetFraction) * size.width
                    } else {
                        arrowOffsetFraction * size.width
                    }
                path.apply {
                    moveTo(center - tipSize.width, 0f)
                    lineTo(
                        center,
                        0f - tipSize.height,
                    )
                    lineTo(
                        center + tipSize.width,
                        0f,
                    )
                }
            }
            HawkinsTooltip.Position.Start, HawkinsTooltip.Position.End -> {
                // The arrow sits on the left edge pointing left, or on the right edge pointing right.
                val pointsLeft =
                    if (position == HawkinsTooltip.Position.End) {
                        layoutDirection == LayoutDirection.Ltr
                    } else {
                        layoutDirection != LayoutDirection.Ltr
                    }

                val center = arrowOffsetFraction * size.height
                path.apply {
                    if (pointsLeft) {
                        moveTo(0f, center - tipSize.width)
                        lineTo(0f - tipSize.height, center)
                        lineTo(0f, center + tipSize.width)
                    } else {
                        moveTo(size.width, center - tipSize.width)
                        lineTo(size.width + tipSize.height, center)
                        lineTo(size.width, center + tipSize.width)
                    }
                }
            }
        }
    }
}
