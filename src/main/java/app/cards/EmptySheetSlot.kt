/*
 * Provides a slot that draws nothing inside a BoxWithConstraints, offered both as a composable
 * function and as a receiver lambda usable wherever a slot is expected.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * Empty sheet slot placeholder.
 */
object EmptySheetSlot {
    @Composable
    fun renderPlaceholder(scope: BoxWithConstraintsScope) {
        // no-op placeholder
    }

    val instance: @Composable BoxWithConstraintsScope.() -> Unit
        get() = { -> }
}
