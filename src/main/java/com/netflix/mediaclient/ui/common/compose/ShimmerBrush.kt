package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens.resolveColorInComposition

/**
 * Paints the element's background with a band of light that sweeps across it once a second, the
 * look of content that is still loading.
 */
fun Modifier.shimmerBrush(): Modifier = composed {
    val base = resolveColorInComposition(Token.Color.SurfaceMid)
    val shine = resolveColorInComposition(Token.Color.SurfaceHighlight)
    val progress = rememberInfiniteTransition(label = "shimmer")
        .animateFloat(0f, 1f, infiniteRepeatable(tween(1000, easing = LinearEasing)), label = "shimmer")
    drawBehind {
        // The band starts one width before the element and ends one width after it.
        val start = (progress.value * 3 - 1) * size.width
        drawRect(Brush.linearGradient(listOf(base, shine, base), Offset(start, 0f), Offset(start + size.width, size.height)))
    }
}
