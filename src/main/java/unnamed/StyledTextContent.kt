/*
 * Bundles the arguments for renderPlainInternal so that a composable call needs to supply only the
 * content callback. Invoking it forwards every stored field in declaration order.
 * Modifier.Companion, the empty modifier, is inserted as the third argument, and the content goes
 * last.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import text.renderPlainInternal
import app.tokens.TextColorStyle
import typography.TextLayoutSpec
import typography.TextStyleSpec

class StyledTextContent(
    val name: String,
    val durationMs: Long,
    val style: TextColorStyle,
    val offsetMs: Long,
    val layout: TextLayoutSpec,
    val spec: TextStyleSpec,
    val sizeBytes: Long,
    val maxLines: Int,
    val enabled: Boolean,
    val minLines: Int,
    val count: Int
) {
    @Composable
    operator fun invoke(content: (Any) -> Unit) {
        // The fields are fixed at construction, so every invocation passes the same values.
        renderPlainInternal(
            name,
            durationMs,
            Modifier.Companion,
            style,
            offsetMs,
            layout,
            spec,
            sizeBytes,
            maxLines,
            enabled,
            minLines,
            count,
            content
        )
    }
}
