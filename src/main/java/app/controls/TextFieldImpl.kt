package app.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.animation.InputFieldColors
import app.animation.provideContentColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * The text field of the design system, drawn by the library's text field in [colors]. There is
 * one [variant], the library's look; the [fieldType] spaces the supporting row that
 * [supportingText] draws.
 */
@Composable
fun HawkinsTextField(
    value: String,
    onValueChange: (String) -> Unit,
    variant: TextFieldVariant,
    fieldType: InputFieldType,
    modifier: Modifier,
    enabled: Boolean,
    textStyle: TextStyle,
    label: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: MutableInteractionSource,
    colors: InputFieldColors,
) {
    TextField(
        value, onValueChange, modifier, enabled, readOnly = false, textStyle, label, placeholder = null,
        leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions,
        keyboardActions, singleLine, maxLines, minLines, interactionSource, colors = colors.toTextFieldColors(),
    )
}

/**
 * The leading icon, tinted for the field's state; [isError] holds the field's error flag.
 */
@Composable
internal fun IconContent(
    icon: HawkinsIcon,
    value: String,
    colors: InputFieldColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    focused: State<Boolean>,
    isError: MutableState<Boolean>,
) {
    Icon(painterResource(icon.mediumIcon), null, tint = colors.leadingIconColor(enabled, isError.value, interactionSource).value)
}

/**
 * The given trailing icon, drawn in the trailing icon's color for the field's state.
 */
@Composable
internal fun TrailingIconContent(
    colors: InputFieldColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    trailingIcon: @Composable () -> Unit,
) {
    provideContentColor(colors.activeIconColor(enabled, false, interactionSource).value, trailingIcon)()
}
