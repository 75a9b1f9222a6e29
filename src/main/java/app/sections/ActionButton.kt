/*
 * Draws a full-width row holding a button label, with an optional chevron before it and optional
 * secondary content after it. The row becomes clickable and shows the chevron only when onClick is
 * given, and enabled picks which chevron is drawn.
 */
package app.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.friends.ui.renderIcon
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import hawkins.text.renderColoredText

@Composable
fun ActionButtonContent(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = false,
    secondary: (@Composable () -> Unit)? =null
) {
    // Without onClick the row adds no click handling, so the row can be tapped only when a handler
    // exists.
    Row(
        modifier = modifier.fillMaxWidth().then(
            if (onClick != null) Modifier.clickable(onClick = onClick)
            else Modifier
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (onClick != null) {
            // When enabled is true the chevron points down; otherwise it points right.
            renderIcon(
                icon = if (enabled) HawkinsIcon.ChevronDown else HawkinsIcon.ChevronRight
            )
            Spacer(Modifier.width(8.dp))
        }
        renderColoredText(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            style = TextColorStyle.ButtonLabel
        )
        // The 8dp gap is added only when secondary content is supplied.
        secondary?.let {
            Spacer(Modifier.width(8.dp)); secondary()
        }
    }
}
