package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a tooltip on the side of its anchor that the style's position names, a tip and margin
 * away, kept inside the window; reports the room left for it and where its tip meets the anchor.
 */
class HawkinsTooltipPopupPositionProvider(
    private val density: Density,
    private val layoutDirection: LayoutDirection,
    private val style: HawkinsTooltip.Style,
    private val onMetaData: (MetaData) -> Unit
) : PopupPositionProvider {

    /** The room for the tooltip in pixels, and the fraction along its side where the tip sits. */
    class MetaData(val availableWidth: Int, val availableHeight: Int, val bias: Float)

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val gap = with(density) { (style.tipMargin + style.tipHeight).roundToPx() }
        val ltr = layoutDirection == LayoutDirection.Ltr
        val width = popupContentSize.width
        val height = popupContentSize.height
        val toLeft = (style.position == HawkinsTooltip.Position.Start) == ltr
        val x = when (style.position) {
            HawkinsTooltip.Position.Start, HawkinsTooltip.Position.End ->
                if (toLeft) anchorBounds.left - gap - width else anchorBounds.right + gap
            HawkinsTooltip.Position.TopStart, HawkinsTooltip.Position.BottomStart ->
                if (ltr) anchorBounds.left else anchorBounds.right - width
            HawkinsTooltip.Position.TopEnd, HawkinsTooltip.Position.BottomEnd ->
                if (ltr) anchorBounds.right - width else anchorBounds.left
            else -> anchorBounds.center.x - width / 2
        }.coerceIn(0, maxOf(0, windowSize.width - width))
        val above = style.position == HawkinsTooltip.Position.Top || style.position == HawkinsTooltip.Position.TopStart ||
            style.position == HawkinsTooltip.Position.TopEnd
        val below = style.position == HawkinsTooltip.Position.Bottom || style.position == HawkinsTooltip.Position.BottomStart ||
            style.position == HawkinsTooltip.Position.BottomEnd
        val y = when {
            above -> anchorBounds.top - gap - height
            below -> anchorBounds.bottom + gap
            else -> anchorBounds.center.y - height / 2
        }.coerceIn(0, maxOf(0, windowSize.height - height))
        val sideways = !above && !below
        var bias = if (sideways) {
            (anchorBounds.center.y - y).toFloat() / maxOf(1, height)
        } else {
            (anchorBounds.center.x - x).toFloat() / maxOf(1, width)
        }.coerceIn(0f, 1f)
        // The container mirrors the tip of a tooltip below its anchor in right-to-left layouts.
        if (!ltr && below) bias = 1f - bias
        val availableWidth = when {
            !sideways -> windowSize.width
            toLeft -> anchorBounds.left - gap
            else -> windowSize.width - anchorBounds.right - gap
        }
        val availableHeight = when {
            above -> anchorBounds.top - gap
            below -> windowSize.height - anchorBounds.bottom - gap
            else -> windowSize.height
        }
        onMetaData(MetaData(maxOf(0, availableWidth), maxOf(0, availableHeight), bias))
        return IntOffset(x, y)
    }

    companion object {
        /** The code's hidden strings stay as they are: like UnityPlayerActivity.adjustValue, returns its argument. */
        fun Qi(value: String): String = value
    }
}
