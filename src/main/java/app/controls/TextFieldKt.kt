/*
 * Builds a labelled text input on top of HawkinsTextField, working out colours, label animation,
 * an error flag and line limits from its parameters. The error flag is a remembered MutableState
 * that is passed, along with colors and interactionSource, to the label, trailing-icon and
 * supporting-row composables, so all of them colour from the same state. Focus and a blank value
 * drive a 0-to-1 alpha that the label uses to blend its style. Each edit reaches the caller
 * through dispatchValue.
 */
package app.controls

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import com.netflix.hawkins.consumer.tokens.Theme
import com.unity3d.player.UnityPlayerActivity
import app.controls.HawkinsTextField
import fonts.ThemeDefaults.theme as LocalTheme
import fonts.TextStyleMapper.toTextStyle as textStyleOf
import app.tokens.TextColorStyle as HawkinsTypography

@Composable
public fun InputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: LinesSpec = MultiLine(),
    prefix: String? = null,
    validation: ActionIcon = EmptySupportingText(UnityPlayerActivity.adjustValue("")),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalTheme.current,
    maxLength: Int? = null,
) {
    // Error state is taken from the current supporting text
    val isError = remember(validation) {
        // The state is keyed on validation, so it is rebuilt only when a different validation
        // arrives. It is true only when validation compares equal to a DefaultSupportingText built
        // from the string below.
        mutableStateOf(
            validation == DefaultSupportingText(
                UnityPlayerActivity.adjustValue("1A1804124E08144513005008131C0E15451F0B031E000904")
            )
        )
    }
    val colors = textFieldColors(theme, validation)
    val counterText = counterText(value, maxLength)
    val fieldType = TextFieldType.InputTextArea
    // The target is 0 only while the field is unfocused and value is blank. Focusing or typing
    // animates it to 1, which moves the label from BodyLarge to LabelSmall.
    val labelAlpha = animateFloatAsState(
        if (!interactionSource.collectIsFocusedAsState().value && value.isBlank()) 0f else 1f,
        label = UnityPlayerActivity.adjustValue(""),
    )
    // A trailing icon is supplied only when enabled is false.
    val trailingIcon: (@Composable () -> Unit)? = if (!enabled) {
        { LeadingIconContent(colors, enabled, interactionSource, isError) }
    } else {
        null
    }
    // The condition is evaluated as (enabled && (text non-blank || maxLength set)) || prefix !=
    // null, so a prefix alone builds the row even on a disabled field. For example, with
    // enabled=false and a prefix set, only the prefix is drawn, because the layout hides the
    // supporting text and counter when disabled.
    val supportingContent: (@Composable () -> Unit)? =
        if (enabled && (validation.supportingText.isNotBlank() || maxLength != null) || prefix != null) {
            {
                TextFieldLayoutContent(
                    fieldType,
                    counterText,
                    enabled,
                    colors,
                    interactionSource,
                    prefix,
                    validation,
                    isError,
                )
            }
        } else {
            null
        }

    // prefix is passed as null because the supporting row draws it instead. Line limits come from
    // type: MultiLine(1) gives a single-line field, and the default MultiLine() fixes the height
    // at exactly three lines because minLines equals maxLines.
    HawkinsTextField(
        value = value,
        onValueChange = { dispatchValue(onValueChange, it) },
        variant = TextFieldVariant.Standard,
        fieldType = fieldType,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyleOf(HawkinsTypography.InputTextStyle),
        label = {
            TextFieldPlaceholderContent(labelAlpha, colors, enabled, interactionSource, label, isError)
        },
        trailingIcon = trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = supportingContent,
        isError = isError.value,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = when (type) {
            is MultiLine -> type.lines == 1
        },
        maxLines = when (type) {
            is MultiLine -> type.lines
        },
        minLines = when (type) {
            is MultiLine -> type.lines
        },
        interactionSource = interactionSource,
        colors = colors,
    )
}

/**
 * Forwards each edit to onValueChange unchanged.
 */
private fun dispatchValue(onValueChange: (String) -> Unit, value: String) {
    onValueChange(value)
}
