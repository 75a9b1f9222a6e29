/*
 * Builds a themed single-line text field. textFieldColors turns the supporting-text kind into a
 * color set, and counterText formats a length counter. HawkinsTextFieldContent wires both into
 * slot lambdas for the label, icons and supporting line, then hands everything to
 * HawkinsTextField. One MutableInteractionSource and one MutableState<Boolean> are shared by every
 * slot, so focus and the error flag tint the label, icons and supporting line together. The colors
 * are resolved from the theme again on each composition.
 */
package app.controls

import android.icu.text.MessageFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import app.animation.InputFieldColors
import app.animation.InputFieldDefaults
import app.tokens.TextColorStyle
import app.controls.HawkinsTextField as TextFieldImpl
import fonts.ColorTokens
import fonts.ThemeDefaults.theme as LocalTheme
import fonts.TextStyleMapper
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R
import com.unity3d.player.UnityPlayerActivity

/**
 * Maps the theme and supporting-text kind to an InputFieldColors. For example, a
 * SupportingTextWarning gives InputBorderWarning to the border in both focused and unfocused slots
 * and InputForegroundMessageWarning to the supporting text. An EmptySupportingText instead
 * switches to InputBorderFocused while focused.
 */
@Composable
fun textFieldColors(
    theme: Theme,
    supportingText: SupportingText
) : InputFieldColors {
    // Any kind but an error or a warning takes the plain colors, here and in the next when.
    val containerBorderToken = when (supportingText) {
        is SupportingTextError -> Token.Color.InputBorderError
        is SupportingTextWarning -> Token.Color.InputBorderWarning
        else -> Token.Color.InputBorder
    }
    val indicatorColor = ColorTokens.resolveColor(theme, containerBorderToken)

    val supportingTextToken = when (supportingText) {
        is SupportingTextError -> Token.Color.InputForegroundMessageError
        is SupportingTextWarning -> Token.Color.InputForegroundMessageWarning
        else -> Token.Color.InputForegroundLabel
    }
    val supportingTextColor = ColorTokens.resolveColor(theme, supportingTextToken)

    // Only the plain supporting text gets its own focused indicator color
    val focusedIndicatorColor = if (supportingText is EmptySupportingText) {
        ColorTokens.resolveColor(theme, Token.Color.InputBorderFocused)
    } else {
        indicatorColor
    }

    // Arguments are positional, so their order must follow InputFieldDefaults.colors. They come in
    // groups of four, and in most groups the third entry is the disabled variant, while the
    // surface group uses InputSurface in all four. The indicator group runs focused, indicator,
    // InputBorderDisabled, indicator, and the supporting group repeats supportingTextColor the
    // same way.
    return InputFieldDefaults.colors(
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilledDisabled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilled),
        ColorTokens.resolveColor(theme, Token.Color.InputSurface),
        ColorTokens.resolveColor(theme, Token.Color.InputSurface),
        ColorTokens.resolveColor(theme, Token.Color.InputSurface),
        ColorTokens.resolveColor(theme, Token.Color.InputSurface),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilled),
        focusedIndicatorColor,
        indicatorColor,
        ColorTokens.resolveColor(theme, Token.Color.InputBorderDisabled),
        indicatorColor,
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundLabel),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundLabel),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundLabelDisabled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundLabel),
        supportingTextColor,
        supportingTextColor,
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundLabelDisabled),
        supportingTextColor,
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilledDisabled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilledDisabled),
        ColorTokens.resolveColor(theme, Token.Color.InputForegroundFilled)
    )
}


/**
 * Returns null when there is no positive limit, so a maxLength of 0 or below shows no counter.
 * Otherwise ICU MessageFormat fills the string resource with named arguments: the current text
 * length and the limit. For example, text "abc" with maxLength 10 passes 3 and 10. The argument
 * names come from adjustValue and must match the placeholders in the resource.
 */
@Composable
fun counterText(text: String, maxLength: Int?): String? {
    if (maxLength == null || maxLength <= 0) return null
    val pattern = stringResource(R.string.input_character_counter_with_max)
    val args = mapOf<String, Any>(
        UnityPlayerActivity.adjustValue("0D1F180F1A0415") to text.length,
        UnityPlayerActivity.adjustValue("031115") to maxLength
    )
    return MessageFormat.format(pattern, args)
}

/**
 * Most of what this builds is recomputed on each recomposition. The exceptions are the remembered
 * isFocused state, the remembered default interaction source and the wrapper around onValueChange.
 */
@Composable
fun HawkinsTextFieldContent(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: HawkinsIcon? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: SupportingText = EmptySupportingText(UnityPlayerActivity.adjustValue("")),
    helperText: String? = null,
    variant: TextFieldVariant = TextFieldVariant.Standard,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalTheme.current,
    maxLength: Int? = null
) {

    // Starts in the error state when an error supporting text is given
    val isFocused = remember { mutableStateOf(supportingText is SupportingTextError) }
    val colors = textFieldColors(
        theme,
        supportingText
    )
    val supportingCounterText = counterText(
        value,
        maxLength
    )
    val fieldType = InputFieldType.Input
    // Follows focus of the same interaction source that the field receives, so focusing the field
    // flips this value and retargets labelProgress.
    val focusState = interactionSource.collectIsFocusedAsState()
    // The label floats while the field is focused or holds text
    val labelProgress = animateFloatAsState(
        targetValue = if (!focusState.value && value.isBlank()) 0f else 1f,
        label = UnityPlayerActivity.adjustValue("")
    )
    // Parsed as (enabled && (text or limit)) || helperText != null. A helper text therefore shows
    // the supporting line even when the field is disabled, while a disabled field without one
    // drops both the message and the counter. A non-null maxLength of 0 still builds the slot,
    // even though counterText then passes null.
    val supportingContent: (@Composable () -> Unit)? =
        if (enabled && (supportingText.supportingText.isNotBlank() || maxLength != null) || helperText != null) {
            {
                TextFieldLayoutContent(
                    fieldType,
                    supportingCounterText,
                    enabled,
                    colors,
                    interactionSource,
                    helperText,
                    supportingText,
                    isFocused
                )
            }
        } else {
            null
        }
    // The error flag given to the field is the shared state, read during this composition. Because
    // it is remembered without a key, it keeps its first value across recompositions unless a
    // callee that receives the state writes to it.
    val isError = isFocused.value
    val textStyle = TextStyleMapper.toTextStyle(TextColorStyle.InputTextStyle)
    val leadingIconContent: (@Composable () -> Unit)? =
        if (leadingIcon != null) {
            {
                // Besides the shared colors and interaction source, the leading icon content also
                // gets the current text, the focus state and the shared flag.
                IconContent(leadingIcon, value, colors, enabled, interactionSource, focusState, isFocused)
            }
        } else {
            null
        }
    // A disabled field always shows its own trailing icon instead of the given one
    val trailingIconContent: (@Composable () -> Unit)? =
        if (!enabled) {
            {
                LeadingIconContent(colors, enabled, interactionSource, isFocused)
            }
        } else if (trailingIcon == null) {
            null
        } else {
            {
                TrailingIconContent(colors, enabled, interactionSource, trailingIcon)
            }
        }
    // Keyed on onValueChange, the wrapper keeps one identity across recompositions until the
    // caller passes a different callback. Each new text is forwarded unchanged, so maxLength
    // limits only the counter, not the input.
    val onTextChange = remember(onValueChange) {
        { newText: String -> onValueChange(newText) }
    }
    // SupportingTextContent draws the label slot and reads labelProgress to move the label between
    // its resting and floating styles.
    val labelContent: @Composable () -> Unit = {
        SupportingTextContent(label, enabled, isFocused, colors, interactionSource, labelProgress)
    }

    // Passes everything on to HawkinsTextField. singleLine, together with maxLines and minLines of
    // 1, keeps the field to one line, and no prefix or suffix is used.
    TextFieldImpl(
        value,
        onTextChange,
        variant,
        fieldType,
        modifier,
        enabled,
        textStyle = textStyle,
        label = labelContent,
        leadingIcon = leadingIconContent,
        trailingIcon = trailingIconContent,
        prefix = null,
        suffix = null,
        supportingText = supportingContent,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        interactionSource = interactionSource,
        colors = colors
    )
}
