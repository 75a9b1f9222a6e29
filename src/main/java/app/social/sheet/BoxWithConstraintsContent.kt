/*
 * Draws a ThemedColorDot in a 56 dp square at the center of the scope that HandleLoading passes
 * in, so it fills the loading area of the bottom sheet.
 */
package app.social.sheet

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.hawkins.ThemedColorDot
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment

object BoxWithConstraintsContent {
    @Composable
    fun renderContent(scope: BoxWithConstraintsScope) {
        ThemedColorDot(
            modifier = with(scope) {
                // align comes from the scope, so the modifier is built inside with(scope).
                Modifier.size(56.dp).align(Alignment.Center)
            },
            colorType = ui.hawkins.DotColor.Standard,
            size = 2.dp
        )
    }
}
