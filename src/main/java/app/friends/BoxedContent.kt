/*
 * Wraps any composable content in a horizontally centered Column and reports that Column's
 * measured pixel height to an optional callback. The layout modifier measures with the incoming
 * constraints, so the reported height is the Column's natural size within them.
 */
package app.friends

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

class BoxedContent(private val onBarHeightChanged: ((Int) -> Unit)?, private val content: @Composable () -> Unit) {

    @Composable
    fun Content() {
        // Reports the measured height before placing the content unchanged
        val modifier = Modifier
            .layout { measurable, constraints ->
                val tabIconPlaceable = measurable.measure(constraints)
                // This runs during measurement, so it can fire on every relayout; a null callback
                // skips reporting.
                onBarHeightChanged?.invoke(tabIconPlaceable.height)
                layout(tabIconPlaceable.width, tabIconPlaceable.height) {
                    tabIconPlaceable.placeRelative(0, 0)
                }
            }

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content.invoke()
        }
    }
}
