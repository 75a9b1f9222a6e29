package app.controls

import androidx.compose.ui.unit.dp
import app.tokens.InputToken

/**
 * The supporting texts of [HawkinsTextFieldContent] are those of [InputField]: an error, and the
 * default text, which warns.
 */
typealias SupportingText = ActionIcon
typealias SupportingTextError = ErrorSupportingText
typealias SupportingTextWarning = DefaultSupportingText

/**
 * How many lines an [InputField] shows.
 */
sealed class LinesSpec

/**
 * The look of a text field.
 */
enum class TextFieldVariant {
    Standard,
}

/**
 * The kinds of text field; each spaces its supporting row by its own tokens.
 */
enum class InputFieldType(accessorySpacing: InputToken, iconMessageSpacing: InputToken) {
    Input(InputToken.InputAccessorySpacing, InputToken.InputValidationIconMessageSpacing),
    InputTextArea(InputToken.InputTextAreaAccessorySpacing, InputToken.InputTextAreaValidationIconMessageSpacing);

    /** Between the lines of the supporting row. */
    val supportingSpacing = accessorySpacing.spacing.dp

    /** Between the supporting icon and its message. */
    val iconEndPadding = iconMessageSpacing.spacing.dp

    /** The icon is as tall as the caption's line, so it needs none. */
    val iconVerticalPadding = 0.dp
}

typealias TextFieldType = InputFieldType
