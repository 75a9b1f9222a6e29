/*
 * Shows tooltip content in a Compose Popup placed by HawkinsTooltipPopupPositionProvider, and
 * fades it in only after that provider reports its layout metadata. The caller's visible flag
 * seeds a local showPopup state, which this code can switch off by itself once the style's dismiss
 * duration passes. The provider's callback writes the available width, available height and bias
 * into state, which HawkinsTooltipContainer receives along with the animated alpha.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.delay
import androidx.compose.foundation.layout.BoxScope

val DefaultCornerRadius = 12.dp
val DefaultHorizontalPadding = 8.dp
val DefaultVerticalPadding = 8.dp
val DefaultArrowHeight = 8.dp
val DefaultArrowWidth = 16.dp
val DefaultPosition = HawkinsTooltip.Position.Top
val DefaultAnchorOffset = 4.dp

@Composable
fun HawkinsTooltipPopup(
    visible: Boolean,
    modifier: Modifier = Modifier,
    style: HawkinsTooltip.Style = HawkinsTooltip.rememberHawkinsTooltipStyle(),
    properties: PopupProperties = PopupProperties(focusable = true),
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // Keyed on visible, so any new value from the caller resets showPopup. A timed auto-hide
    // therefore lasts until the caller passes a different flag.
    var showPopup by remember(visible) { mutableStateOf(visible) }
    if (showPopup) {
        val visibleState = remember { MutableTransitionState(false) }
        visibleState.targetState = showPopup
        var availableWidth by remember { mutableStateOf<Int?>(null) }
        var availableHeight by remember { mutableStateOf<Int?>(null) }
        var offsetRatio by remember { mutableStateOf(0.5f) }
        // Starts hidden so alpha stays 0 until the first metadata arrives. This keeps the tooltip
        // from being seen before it has been positioned.
        var hideTooltip by remember { mutableStateOf(true) }
        // The fade starts 150 ms after hideTooltip turns false and finishes 200 ms later, so the
        // tooltip is fully opaque 350 ms after the first metadata callback.
        val alpha by animateFloatAsState(
            targetValue = if (hideTooltip) 0f else 1f,
            animationSpec = tween(durationMillis = 200, delayMillis = 150),
            label = HawkinsTooltipPopupPositionProvider.Qi("")
        )
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        // Once the position provider has measured the layout, the tooltip is shown
        val onMetaData = remember {
            { metaData: HawkinsTooltipPopupPositionProvider.MetaData ->
                availableWidth = metaData.availableWidth
                availableHeight = metaData.availableHeight
                offsetRatio = metaData.bias
                hideTooltip = false
            }
        }
        // Built from the current density, layout direction and style, so its placement follows
        // changes to any of them.
        val popupPositionProvider = HawkinsTooltipPopupPositionProvider(density, layoutDirection, style, onMetaData)

        Popup(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            if (!visibleState.currentState && !visibleState.targetState) {
                showPopup = false
            }
            HawkinsTooltipContainer(
                style,
                modifier,
                availableWidth,
                availableHeight,
                offsetRatio,
                alpha
            ) {
                content()
            }
        }
        // Hides the popup automatically once the style's dismiss duration has passed
        style.dismissAfterDuration?.let { duration ->
            LaunchedEffect(Unit) {
                delay(duration)
                if (showPopup) showPopup = false
            }
        }
    }
}
