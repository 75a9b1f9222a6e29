package app.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Held in an object, so every caller shares one lambda instance.
 */
object ComposableLambdas {
    /** The object itself, as the list reaches its lambda. */
    val instance: ComposableLambdas get() = this

    val itemContent: @Composable LazyItemScope.() -> Unit = {
            with(PlaceholderItem) { renderItem() } }
}
