/*
 * Draws one full-width line of text, which the text field uses as its label. Its style is
 * interpolated between the resting and floating label styles by labelProgress. Its color comes
 * from colors.supportingTextColor, given the enabled flag, the shared focus state and the
 * interaction source.
 */
package app.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.lerp
import app.animation.InputFieldColors
import app.tokens.TextColorStyle
import fonts.TextStyleMapper

@Composable
internal fun SupportingTextContent(
    text: String,
    enabled: Boolean,
    isFocused: MutableState<Boolean>,
    colors: InputFieldColors,
    interactionSource: MutableInteractionSource,
    labelProgress: State<Float>
) {
    // Blends between the resting and the floating label style
    val textStyle = lerp(
        TextStyleMapper.toTextStyle(TextColorStyle.LabelTextStyle),
        TextStyleMapper.toTextStyle(TextColorStyle.FloatingLabelTextStyle),
        labelProgress.value
    )

    // Both the progress and the color state are read during composition, so each animation frame
    // of labelProgress recomposes this text. At progress 0.5 the style sits halfway between the
    // two label styles.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = colors.supportingTextColor(
            enabled = enabled,
            isFocused = isFocused.value,
            interactionSource = interactionSource
        ).value,
        style = textStyle
    )
}
