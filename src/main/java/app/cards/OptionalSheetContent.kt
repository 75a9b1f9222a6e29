/*
 * Draws an action row with 10dp top padding inside an animated area, but only when a sheet state
 * is present; a null state draws nothing at all.
 */
package app.cards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Optional sheet content
 */
class OptionalSheetContent(
    val sheetState: SheetStateContent?,
    val expanded: Boolean
) {
    @Composable
    fun renderOptional(scope: AnimatedVisibilityScope) {
        sheetState?.let {
            ActionRowWrapper(it, expanded, Modifier.padding(top = 10.dp))
        }
    }
}
