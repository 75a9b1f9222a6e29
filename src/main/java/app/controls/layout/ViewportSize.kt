/*
 * Gives a lazy list's viewport length along its scroll axis: height for a vertical list, width
 * otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.controls.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.IntSize

internal fun LazyListLayoutInfo.viewportMainAxisSize(): Int {
    return if (orientation == Orientation.Vertical) {
        IntSize(layoutSize).height
    } else {
        IntSize(layoutSize).width
    }
}
