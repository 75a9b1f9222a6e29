/*
 * Shows a Compose tooltip anchored to a classic Android View through a ComposeViewOverlayManager.
 * showTooltip captures the anchor's window rectangle once, mirroring x in right-to-left layouts,
 * then hands composable content to the manager's show. renderTooltipPopup covers the overlay and
 * places a box of the anchor's size over it, subtracting the overlay's own window y that
 * updateTooltipOffset records after layout. onDismiss gets true when the tooltip dismisses itself,
 * false from the lambda given to show.
 */
@file:JvmName("HawkinsTooltipCompatKt")

package com.netflix.mediaclient.ui.widget.tooltip

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager

fun ComposeViewOverlayManager.showTooltip(
    anchorView: View,
    modifier: Modifier = Modifier,
    style: HawkinsTooltip.Style? = null,
    properties: PopupProperties = PopupProperties(focusable = true),
    showContent: Boolean = true,
    onDismiss: ((Boolean) -> Unit)? = null,
    content: @Composable BoxScope.(TooltipDismissListener) -> Unit,
) {
    val viewPos = IntArray(2)

    anchorView.getLocationInWindow(viewPos)
    // Mirror the horizontal position for right-to-left layouts
    if (anchorView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
        // Uses the display width, not the window width: with 1080 px, x 100 and width 200, x
        // becomes 780.
        viewPos[0] = anchorView.resources.displayMetrics.widthPixels - viewPos[0] - anchorView.width
    }
    // Captured only at call time, so later movement of the anchor does not move the tooltip.
    val viewRect = Rect(
        viewPos[0], viewPos[1], viewPos[0] + anchorView.width, viewPos[1] + anchorView.height,
    )
    show(
        showContent,
        {
            dismissTooltip(onDismiss)
        },
    ) {
        // Once a dismissal sets this false, recomposition takes the else branch and the popup
        // leaves the composition.
        var state by remember {
            mutableStateOf(true)
        }
        if (state) {
            // Rebuilt on each recomposition, and it captures the delegated state, so every
            // instance clears the same flag.
            val dismissListener = object : TooltipDismissListener {
                override fun onDismiss() {
                    state = false
                    onDismiss?.invoke(true)
                }
            }
            renderTooltipPopup(viewRect) {
                HawkinsTooltipPopup(
                    visible = true,
                    style = style ?: HawkinsTooltip.rememberHawkinsTooltipStyle(),
                    modifier = modifier,
                    properties = properties,
                    // A tap outside the focusable popup closes it as the content's listener does.
                    onDismissRequest = dismissListener::onDismiss,
                ) {
                    content(dismissListener)
                }
            }
        } else {
            // Runs during composition, so it may run again on any recomposition while the flag
            // stays false.
            showNextPending()
        }
    }
}

@Composable
private fun renderTooltipPopup(vieRect: Rect, content: @Composable (BoxScope.() -> Unit)) {
    // Holds the overlay's window y in dp. It starts at 0, so the first frame uses the raw top
    // until a layout pass updates it.
    val state = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // With top 300 px at density 2, the top is 150 dp. If the overlay sits at window y 48 dp, the
    // box is offset 102 dp. Only y is corrected this way.
    Box(
        modifier = Modifier.fillMaxSize().background(color = Color.Transparent),
    ) {
        // Anchor box placed over the view, shifted by the overlay's own position in the window
        Box(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    updateTooltipOffset(
                        state = state,
                        density = density,
                        coordinates = coordinates,
                    )
                }
                .offset(
                    x = with(density) { vieRect.left.toDp() },
                    y = with(density) { vieRect.top.toDp() } - state.value,
                )
                .width(with(density) { vieRect.width().toDp() })
                .height(with(density) { vieRect.height().toDp() }),
        ) {
            content.invoke(this)
        }
    }
}

private fun updateTooltipOffset(
    state: MutableState<Dp>,
    density: Density,
    coordinates: LayoutCoordinates,
) {
    // The modifier comes before offset, so this reads the box's position before the shift, which
    // is the overlay's origin.
    state.value = with(density) { coordinates.positionInWindow().y.toDp() }
}

private fun dismissTooltip(onDismiss: ((Boolean) -> Unit)?) {
    // false tells callers the manager's callback closed the tooltip, not the tooltip's own
    // listener.
    onDismiss?.invoke(false)
}
