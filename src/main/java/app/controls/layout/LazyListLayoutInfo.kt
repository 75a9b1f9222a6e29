package app.controls.layout

import x.p_2

interface LazyListLayoutInfo {
    val visibleItemsInfo: List<ItemPosition>
    val firstVisibleItem: ItemPosition?
    val viewportStartOffset: Int
    val viewportEndOffset: Int
    /**
     * A single packed Long. viewportMainAxisSize extracts the part matching orientation.
     */
    val layoutSize: Long
    val orientation: p_2
    val totalItemsCount: Int
    val beforeContentPadding: Int
    val afterContentPadding: Int
}
