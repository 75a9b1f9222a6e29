/*
 * Helpers that fit text layout to incoming constraints by bounding the line count and clamping the
 * width to the constraint range.
 */
package textlayout

import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Constraints as constraintsOf
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Drops the incoming minimum width and minimum height, keeping only the computed maxWidth and the
 * original maxHeight.
 */
fun constrainedSize(constraints: Constraints, softWrap: Boolean, overflow: TextOverflow, maxIntrinsicWidth: Float): Constraints {
    return constraintsOf(
        maxWidth = coerceIntrinsicWidth(constraints, softWrap, overflow, maxIntrinsicWidth),
        maxHeight = constraints.maxHeight
    )
}

/**
 * Text that does not wrap but ellipsizes is held to one line; otherwise maxLinesIn is raised to at
 * least 1, so 0 becomes 1.
 */
fun coerceMaxLines(softWrap: Boolean, overflow: TextOverflow, maxLinesIn: Int): Int {
    return if (!softWrap && overflow == TextOverflow.Ellipsis) 1 else maxLinesIn.coerceAtLeast(1)
}

fun coerceIntrinsicWidth(constraints: Constraints, softWrap: Boolean, overflow: TextOverflow, maxIntrinsicWidth: Float): Int {
    // Width is bounded only when text wraps or ellipsizes and the constraints have a finite
    // maxWidth; otherwise it is Int.MAX_VALUE, which Constraints treats as infinite.
    val maxRight = if ((softWrap || overflow == TextOverflow.Ellipsis) && constraints.hasBoundedWidth) {
        constraints.maxWidth
    } else {
        Int.MAX_VALUE
    }
    // For example, with minWidth 0 and maxWidth 100 under soft wrap, an intrinsic width of 37.2
    // rounds up to 38, while 150.5 becomes 151 and is clamped to 100.
    return if (constraints.minWidth != maxRight) ceil(maxIntrinsicWidth).roundToInt().coerceIn(constraints.minWidth, maxRight) else maxRight
}
