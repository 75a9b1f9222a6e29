/*
 * Keeps one composable lambda, created once, that passes its BoxWithConstraints receiver to
 * BoxWithConstraintsContent.renderContent.
 */
package app.social.sheet

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * Singleton composable lambda instance.
 */
object SheetContentSingletons {
    val bottomSheetContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        BoxWithConstraintsContent.renderContent(this)
    }
}
