/*
 * Renders the field's label, with its size blended by the animated alpha from InputField and its
 * colour from the same colors and error state as the rest of the field.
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
import app.animation.InputFieldColors as InputColors
import fonts.TextStyleMapper.toTextStyle as textStyleOf
import app.tokens.TextColorStyle as HawkinsTypography

/**
 * Alpha 0 yields BodyLarge, 1 yields LabelSmall, and 0.5 a style halfway between them. Reading
 * alpha.value here recomputes the style on every animation frame.
 */
@Composable
internal fun TextFieldPlaceholderContent(
    alpha: State<Float>,
    colors: InputColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    placeholder: String,
    isError: MutableState<Boolean>,
) {
    // Blends between the resting and the floating label style
    val style = lerp(
        textStyleOf(HawkinsTypography.BodyLarge),
        textStyleOf(HawkinsTypography.LabelSmall),
        alpha.value,
    )
    // The label uses textColor, the same call as the counter text, so both react alike to error
    // and interaction.
    Text(
        text = placeholder,
        modifier = Modifier.fillMaxWidth(),
        color = colors.textColor(enabled, isError.value, interactionSource).value,
        style = style,
    )
}
