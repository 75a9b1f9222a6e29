/*
 * Produces a clip outline of a rounded rectangle that fills the whole layout size, with a circular
 * hole punched out near its top-left corner.
 */
package app.layout.spacing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// Rounded rectangle with a circle of radius strokeWidth cut out at (insetSize, insetSize).
abstract class CornerRadiusShape (
    val cornerRadius: Dp,
    val strokeWidth: Dp,
    val insetSize: Dp
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val cornerPx = with(density) { cornerRadius.toPx() }
        var outerPath = Path()
        outerPath.addRoundRect(RoundRect(size.toRect(), cornerPx, cornerPx))
        var cutoutPath = Path()
        var insetPx = with(density) { insetSize.toPx() }
        // The oval's bounding box starts at the inset and is twice the stroke width wide, so the
        // inset marks the hole's top-left edge. For example, a 2dp inset and a 6dp stroke at
        // density 2 give a box from (4,4) to (28,28), with its centre at (16,16).
        val cutoutDiameter = with(density) { strokeWidth.toPx() } * 2
        cutoutPath.addOval(Rect(Offset(insetPx, insetPx), Size(cutoutDiameter, cutoutDiameter)))
        // Difference keeps the rectangle minus the circle, and a Generic outline can hold that
        // non-rectangular path.
        return Outline.Generic(Path.combine(PathOperation.Difference, outerPath, cutoutPath))
    }
}
