/*
 * Draws a square spacer as a lazy list item between sections, sized from the section's position.
 */
package app.sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacerItem (
    val position: Int
) {
    @Composable
    fun LazyItemScope.renderItem() {
        // Position 0 gets 0dp, so the first position adds no gap. Every other position, for
        // example 3, gets 20dp.
        val sectionSpacing =  (if (position == 0) 0f else 20f).dp
        Spacer(Modifier.size(sectionSpacing))
    }
}
