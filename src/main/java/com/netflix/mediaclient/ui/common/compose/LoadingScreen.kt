/*
 * Shows a loading indicator: a 56 dp ThemedColorDot in the standard color, centered in a box that
 * fills the available width.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.hawkins.DotColor
import ui.hawkins.ThemedColorDot

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Only the width is filled, so the box's height wraps the 56 dp dot. The dot is centered
        // both by contentAlignment and by its own align.
        ThemedColorDot(
            modifier = Modifier
                .size(56.dp)
                .align(alignment = Alignment.Center),
            colorType = DotColor.Standard,
            size = 2.dp,
        )
    }
}
