/*
 * Draws a Material 3 button with a fixed 4 dp rounded shape, no elevation and 16 dp horizontal
 * padding, and sets its minimum height from the button size. `renderButton` hands the button's
 * body to the nested `ButtonBodyContent`. That class lays out the label with either a leading
 * icon, a trailing icon, or no icon. When both icons are given, only the leading one is drawn. All
 * state comes from constructor values, so each call renders the same button.
 */
package app.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icon.renderIcon as drawIcon
import app.icon.IconSize
import fonts.FontResolver
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * Holds every input the button needs; `renderButton` reads these values and must run inside a
 * composition.
 */
internal class ButtonContent(
    private val modifier: Modifier,
    private val size: ButtonSize,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val colors: ButtonColors,
    private val border: BorderStroke?,
    private val interactionSource: MutableInteractionSource,
    private val leadingIcon: HawkinsIcon?,
    private val trailingIcon: HawkinsIcon?,
    private val label: String?,
    private val labelStyle: TextStyle
) {

    @Composable
    fun renderButton() {
        // Maps the size to a minimum height in dp: Large 48, Medium 40, Small 32.
        val height = when (size) {
            ButtonSize.Large -> 48
            ButtonSize.Small -> 32
            ButtonSize.Medium -> 40
        }

        // Added after the caller's modifier, so these minimums apply only where no earlier
        // modifier sets a minimum size; a Small button is at least 32 dp tall and
        // `ButtonDefaults.MinWidth` wide.
        val optionalModifiers = modifier
            .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = height.dp)

        val shape = RoundedCornerShape(4.dp)
        // Vertical padding is zero, so the height comes from the minimum height and the content
        // rather than from extra padding.
        val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp)
        androidx.compose.material3.Button(
            onClick = onClick,
            modifier = optionalModifiers,
            enabled = enabled,
            elevation = null,
            shape = shape,
            colors = colors,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
            content = {
                ButtonBodyContent(
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    size = size,
                    label = label,
                    labelStyle = labelStyle
                ).renderContent()
            }
        )
    }

    /**
     * Chooses among three layouts for the button's body, based on which icon is present.
     */
    private class ButtonBodyContent(
        private val leadingIcon: HawkinsIcon?,
        private val trailingIcon: HawkinsIcon?,
        private val size: ButtonSize,
        private val label: String?,
        private val labelStyle: TextStyle
    ) {

        @Composable
        fun renderContent() {
            // The leading icon is checked first, so a trailing icon is ignored whenever a leading
            // one is also set.
            if (leadingIcon != null) {
                renderIcon(
                    size = size,
                    icon = leadingIcon
                )

                // The 8 dp gap is emitted even when the label is null, which leaves trailing space
                // after the icon.
                renderSpacer()
                renderLabel(
                    label = label,
                    style = labelStyle
                )
            } else if (trailingIcon != null) {
                // Fills the button's width so the weighted label pushes the trailing icon to the
                // end edge; max intrinsic height lets the row match its tallest child.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Max).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The label takes the remaining width so the icon sits at the end.
                    renderLabel(
                        label = label,
                        style = labelStyle,
                        modifier = Modifier.weight(1f)
                    )

                    renderSpacer()

                    renderIcon(
                        size = size,
                        icon = trailingIcon
                    )
                }
            } else {
                // With no icons, the label alone is drawn; a null label leaves the button body
                // empty.
                renderLabel(
                    label = label,
                    style = labelStyle
                )
            }
        }

        @Composable
        private fun renderLabel(label: String?, style: TextStyle, modifier: Modifier = Modifier) {
            label?.let {
                // Passes the text through the font fallback using the current context, and cuts it
                // with an ellipsis after three lines.
                Text(
                    text = FontResolver.applyFontFallback(LocalContext.current, it),
                    modifier = modifier,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = style
                )
            }
        }

        @Composable
        private fun renderSpacer() {
            Spacer(modifier = Modifier.width(8.dp))
        }

        @Composable
        private fun renderIcon(size: ButtonSize, icon: HawkinsIcon) {
            drawIcon(
                icon = icon,
                contentDescription = null,
                iconSize = when (size) {
                    // Only Small maps to the small icon size; Medium and Large both use Standard.
                    ButtonSize.Small -> IconSize.Small
                    else -> IconSize.Standard
                }
            )
        }
    }
}
