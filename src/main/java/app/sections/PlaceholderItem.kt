/*
 * Renders a lazy list item that is only the spacer from PaddedSpacer.addSpacer, with no state of
 * its own.
 */
package app.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose3.PaddedSpacer

object PlaceholderItem {
    @Composable
    fun LazyItemScope.renderItem() = PaddedSpacer.addSpacer()
}
