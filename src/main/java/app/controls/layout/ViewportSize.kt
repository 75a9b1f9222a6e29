package app.controls.layout

import p2.o_2
import x.p_2

/**
 * Vertical picks one part of layoutSize, and every other orientation picks the other.
 */
internal fun LazyListLayoutInfo.viewportMainAxisSize(): Int {
    return if (orientation == p_2.Vertical) {
        o_2.f(layoutSize)
    } else {
        o_2.g(layoutSize)
    }
}
