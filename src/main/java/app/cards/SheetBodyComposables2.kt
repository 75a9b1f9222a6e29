/*
 * Same holder shape as the first body holder, but its stored body lambda comes from the
 * alternative body content instead.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * Sheet body composables holder (variant 2)
 */
object SheetBodyComposables2 {
    @JvmField
    val content: @Composable BoxWithConstraintsScope.() -> Unit = SheetBodyContentAlt.instance

    fun getContent(): @Composable BoxWithConstraintsScope.() -> Unit = content
}
