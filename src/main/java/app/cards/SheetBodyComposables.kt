/*
 * Holds the standard sheet body lambda in a field, read once when the object initializes, and
 * hands back that same stored reference.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * Sheet body composables holder
 */
object SheetBodyComposables {
    @JvmField
    val content: @Composable BoxWithConstraintsScope.() -> Unit = SheetBodyContent.instance

    fun getContent(): @Composable BoxWithConstraintsScope.() -> Unit = content
}
