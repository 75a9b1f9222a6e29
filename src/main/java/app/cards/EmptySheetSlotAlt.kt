/*
 * Second slot that draws nothing inside a BoxWithConstraints, with the same function-plus-lambda
 * shape as the first empty slot above.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * Alternative empty sheet slot variant
 */
object EmptySheetSlotAlt {
    @Composable
    fun renderPlaceholder(scope: BoxWithConstraintsScope) {
        // no-op
    }

    val instance: @Composable BoxWithConstraintsScope.() -> Unit
        get() = { -> }
}
