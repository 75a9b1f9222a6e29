/*
 * Wraps a composable lambda so it can be drawn as a lazy list item; renderItem just invokes
 * content.
 */
package app.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ContentItem (
    val content: @Composable () -> Unit
) {
    @Composable
    fun LazyItemScope.renderItem() = content()
}
