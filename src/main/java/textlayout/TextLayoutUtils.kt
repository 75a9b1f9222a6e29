package textlayout

import style.TextOverflow
import textmeasure.toIntPx
import unit.Constraints
import unit.constraintsOf

fun constrainedSize(constraints: Constraints, softWrap: Boolean, overflow: TextOverflow, maxIntrinsicWidth: Float): Constraints {
    return constraintsOf(
        maxWidth = coerceIntrinsicWidth(constraints, softWrap, overflow, maxIntrinsicWidth),
        maxHeight = constraints.maxHeight
    )
}

fun coerceMaxLines(softWrap: Boolean, overflow: TextOverflow, maxLinesIn: Int): Int {
    return if (!softWrap && overflow == TextOverflow.Ellipsis) 1 else maxLinesIn.coerceAtLeast(1)
}

fun coerceIntrinsicWidth(constraints: Constraints, softWrap: Boolean, overflow: TextOverflow, maxIntrinsicWidth: Float): Int {
    val maxRight = if ((softWrap || overflow == TextOverflow.Ellipsis) && constraints.hasBoundedWidth) {
        constraints.maxWidth
    } else {
        Int.MAX_VALUE
    }
    return if (constraints.minWidth != maxRight) toIntPx(maxIntrinsicWidth).coerceIn(constraints.minWidth, maxRight) else maxRight
}
