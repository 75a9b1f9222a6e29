/*
 * A read-only snapshot of a lazy list's layout: visible items, viewport bounds, size, orientation,
 * count and padding.
 */
package app.controls.layout

import androidx.compose.foundation.gestures.Orientation

interface LazyListLayoutInfo {
    val visibleItemsInfo: List<ItemPosition>
    val firstVisibleItem: ItemPosition?
    val viewportStartOffset: Int
    val viewportEndOffset: Int
    /**
     * Width and height are packed into one Long, which viewportMainAxisSize unpacks through
     * IntSize.
     */
    val layoutSize: Long
    val orientation: Orientation
    val totalItemsCount: Int
    val beforeContentPadding: Int
    val afterContentPadding: Int
}
