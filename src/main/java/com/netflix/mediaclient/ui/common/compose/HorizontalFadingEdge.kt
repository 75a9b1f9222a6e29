package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/** Fades a row's content out over [fadeWidth] px at each end that [listState] can still scroll to. */
fun Modifier.horizontalFadingEdge(fadeWidth: Float, listState: LazyListState): Modifier =
    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }.drawWithContent {
        drawContent()
        if (listState.canScrollBackward) {
            drawRect(Brush.horizontalGradient(listOf(Color.Transparent, Color.Black), 0f, fadeWidth), size = Size(fadeWidth, size.height), blendMode = BlendMode.DstIn)
        }
        if (listState.canScrollForward) {
            val start = size.width - fadeWidth
            drawRect(Brush.horizontalGradient(listOf(Color.Black, Color.Transparent), start, size.width), Offset(start, 0f), Size(fadeWidth, size.height), blendMode = BlendMode.DstIn)
        }
    }
