/*
 * Adapts the report dialog preview into a box-scoped slot; the scope is accepted, but the preview
 * draws the same either way.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * Sheet preview content
 */
object SheetPreviewContent {
    @Composable
    fun renderPreview(scope: BoxWithConstraintsScope) {
        ReportDialogPreview()
    }

    val instance: @Composable BoxWithConstraintsScope.() -> Unit
        get() = { renderPreview(this) }
}
