/*
 * Draws the row beneath an input field from values that InputField prepares. The left column
 * stacks an optional prefix and, when the field is enabled, the supporting text with its icon; the
 * right side shows the counter text. Text and icon colours come from colors, using the shared
 * isError flag and interactionSource, so they follow the same error and interaction state as the
 * field above.
 */
package app.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import app.animation.InputFieldColors as InputColors
import hawkins.text.renderColoredText as HawkinsText
import hawkins.text.renderPlainText as HawkinsText
import app.tokens.TextColorStyle as HawkinsTypography

// Row shown below the field: prefix and supporting text on the left, counter text on the right.
@Composable
internal fun TextFieldLayoutContent(
    kind: TextFieldType,
    value: String?,
    enabled: Boolean,
    colors: InputColors,
    interactionSource: MutableInteractionSource,
    prefix: String?,
    supportingText: ActionIcon,
    isError: MutableState<Boolean>,
) {
    // SpaceBetween pushes the counter to the far end, opposite the left column.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the column all the width the counter does not take, so long supporting
        // text wraps instead of pushing the counter out of the row. The gap between prefix and
        // supporting text comes from kind.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(kind.supportingSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // The prefix ignores enabled and isError and always uses the description foreground
            // token, so it still shows on a disabled field.
            if (prefix != null) {
                HawkinsText(
                    text = prefix,
                    color = Token.Color.InputTextAreaForegroundDescription,
                    style = HawkinsTypography.Caption,
                )
            }
            // Both conditions must hold: blank text or a disabled field hides this line and leaves
            // only the prefix, if there is one.
            if (supportingText.supportingText.isNotBlank() && enabled) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Empty supporting text draws no icon
                    if (supportingText !is EmptySupportingText) {
                        // The icon is drawn at a fixed 16dp, with vertical and end padding from
                        // kind that separates it from the caption beside it.
                        supportingText.SupportingIcon(
                            enabled,
                            isError.value,
                            interactionSource,
                            colors,
                            Modifier
                                .padding(vertical = kind.iconVerticalPadding)
                                .padding(end = kind.iconEndPadding)
                                .size(16.dp),
                        )
                    }
                    // The caption colour follows the error flag and interaction state through
                    // colors.supportingTextColor.
                    HawkinsText(
                        text = supportingText.supportingText,
                        color = colors.supportingTextColor(enabled, isError.value, interactionSource).value,
                        style = HawkinsTypography.Caption,
                    )
                }
            }
        }
        // value carries the counter text from InputField; when it is null or the field is
        // disabled, nothing is drawn on the right. IntrinsicSize.Max keeps it at its full text
        // width.
        if (value != null && enabled) {
            HawkinsText(
                text = value,
                color = colors.textColor(enabled, isError.value, interactionSource).value,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(IntrinsicSize.Max),
                style = HawkinsTypography.Caption,
            )
        }
    }
}
