/*
 * Holds the dp breakpoints for choosing alternate layouts, plus BoxWithConstraints checks that
 * compare the box's maximum width or height against them.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val max_threshold_for_alternate_layout = 600.dp

internal val max_threshold_for_alternate_bottom_sheet_layout = 440.dp

internal val width_narrowed_content = 540.dp

internal const val THRESHOLD_SCROLL_TO_COLLAPSED = 20

@Composable
fun BoxWithConstraintsScope.overWidthThreshold(): Boolean {
    // Strictly greater, so a box exactly 600 dp wide still counts as under the threshold.
    return maxWidth > max_threshold_for_alternate_layout
}

@Composable
fun BoxWithConstraintsScope.overHeightThreshold(): Boolean {
    return maxHeight > max_threshold_for_alternate_layout
}

@Composable
fun BoxWithConstraintsScope.overBottomSheetWidthThreshold(): Boolean {
    // Uses the narrower 440 dp breakpoint, so a 500 dp box passes here but fails
    // overWidthThreshold.
    return maxWidth > max_threshold_for_alternate_bottom_sheet_layout
}
