/*
 * Draws filled and hollow circles with the Compose Canvas. Each shape sits in a Box that takes the
 * caller's modifier, so the caller sets the size and placement. The preview functions render each
 * shape in red inside ThemedSurface.surface. Ring builds an outer oval path and an inner oval
 * path, then subtracts the inner one from the outer one.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemedSurface

@Preview
@Composable
internal fun CirclePreview() = ThemedSurface.surface { Circle(Color.Red) }

@Composable
internal fun Circle(color: Color, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            // With no radius or center given, the circle fills the smaller side of the canvas and
            // is centered.
            drawCircle(color)
        }
    }
}

@Preview
@Composable
internal fun RingPreview() = ThemedSurface.surface { Ring(Color.Red, 2.dp) }

@Composable
internal fun Ring(color: Color, strokeWidth: Dp, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            // The diameter is the smaller canvas side, and both ovals start at (0,0), so the ring
            // is anchored at the top-left corner of a non-square canvas.
            val circleSizePx = size.minDimension.toDp().toPx()
            val circleStrokeWidth = strokeWidth.toPx()
            val outer = Path().apply {
                addOval(Rect(0f, 0f, circleSizePx, circleSizePx))
            }
            // The inner oval is inset by the stroke width on every side. For example, with a 40px
            // size and a 4px stroke, the inner rect runs from 4 to 36, which leaves a 4px band.
            val inner = Path().apply {
                addOval(
                    Rect(
                        circleStrokeWidth,
                        circleStrokeWidth,
                        circleSizePx - circleStrokeWidth,
                        circleSizePx - circleStrokeWidth
                    )
                )
            }
            // The ring is the outer disc with the inner disc cut out
            drawPath(path = Path.combine(
                operation = PathOperation.Difference,
                path1 = outer,
                path2 = inner,
            ), color = color)
        }
    }
}
