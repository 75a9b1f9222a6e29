/*
 * Draws a themed checkbox with an optional label and error message, and ties every tappable part
 * to the same checked value and onCheckedChange callback. The outer Row, the box and the label
 * each carry a toggleable with Role.Checkbox, so a tap on any of them reports the flipped value.
 * Only the box draws a ripple, and its color comes from a ThemedRipple provided over the whole
 * subtree. Colors resolve from theme tokens and switch to error tokens when the text has an error
 * message. Spacing and the label's top padding come from Spacing tokens.
 */
@file:Suppress("DEPRECATION_ERROR")

package ui.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Checkbox as BaseCheckbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.tokens.Spacing
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import ui.theme.ThemedColor
import ui.theme.ThemedRipple
import fonts.ColorTokens
import fonts.ThemeDefaults.theme as LocalTheme
import hawkins.text.renderColoredText as Text

/**
 * The box is sized to this square, so the hit area stays 44 dp even though the drawn box is
 * smaller.
 */
public val minTouchTarget: Dp = 44.dp
/**
 * Despite its name, this value is used only as the label's top padding.
 */
public val checkboxSize: Dp = Spacing.LabelTop.value.dp
/**
 * Vertical gap between the label and the error row.
 */
public val labelSpacing: Dp = Spacing.LabelGap.value.dp
/**
 * Gap between the error icon and the message text.
 */
public val descriptionSpacing: Dp = Spacing.IconGap.value.dp

// An unchecked, disabled toggleable that never reacts to input.
public fun Modifier.Companion.toggleableModifier(): Modifier =
    toggleable(value = false, enabled = false, onValueChange = ::ignoreChange)

/**
 * No-op callback for toggleableModifier; the checked argument is ignored.
 */
public fun ignoreChange(checked: Boolean): Unit = Unit

/**
 * The checkbox component for Hawkins Design System.
 *
 * @param checked Whether the checkbox is checked.
 * @param onCheckedChange Callback for when the checkbox is clicked.
 * @param modifier The modifier to apply to this layout.
 * @param text The text of the checkbox. If null, the default checkbox will be displayed.
 * @param theme The theme the component should use.
 * @param enabled Whether the checkbox is enabled.
 * @param interactionSource The [MutableInteractionSource] that allows you to observe interactions.
 *
 */
@Composable
public fun Checkbox(
    checked: Boolean,
    text: HawkinsCheckboxText?,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // A message of any kind counts as an error, and an empty string does too, since only null is
    // tested.
    val isError = text?.errorMessage != null
    val rippleColor = ThemedColor(theme, Token.Color.CheckboxSurfaceRipple)
    // rememberRipple() on the box reads this ripple theme for its color.
    CompositionLocalProvider(
        LocalRippleTheme provides ThemedRipple(
            rippleColor
        )
    ) {
        // The row toggles with no indication of its own, but it shares interactionSource with the
        // box, so presses on the row also feed the box's ripple.
        Row(
            modifier = modifier.toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Checkbox
            ) { onCheckedChange?.invoke(it) },
        ) {
            // With onCheckedChange set to null, the Material checkbox takes no input of its own,
            // so all taps go through the toggleable modifier below. For example, a checked box
            // with an error message uses CheckboxForegroundMessageError as its fill, and an
            // unchecked one uses CheckboxBorderError as its border.
            BaseCheckbox(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier
                    .size(minTouchTarget)
                    .toggleable(
                        value = checked,
                        interactionSource = interactionSource,
                        indication = rememberRipple(),
                        enabled = enabled,
                        role = Role.Checkbox
                    ) { onCheckedChange?.invoke(it) },
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = ColorTokens.resolveColor(theme,
                        if (isError) Token.Color.CheckboxForegroundMessageError else Token.Color.CheckboxSurfaceSelected),
                    uncheckedColor = ColorTokens.resolveColor(theme,
                        if (isError) Token.Color.CheckboxBorderError else Token.Color.CheckboxBorder),
                    checkmarkColor = ColorTokens.resolveColor(theme, Token.Color.CheckboxForeground),
                    disabledCheckedColor = ColorTokens.resolveColor(theme, Token.Color.CheckboxSurfaceSelectedDisabled),
                    disabledUncheckedColor = ColorTokens.resolveColor(theme, Token.Color.CheckboxBorderDisabled),
                ),
                interactionSource = interactionSource,
            )
            // When text is null, only the box is drawn.
            text?.let {
                Column(
                    verticalArrangement = Arrangement.spacedBy(labelSpacing),
                ) {
                    // The label has its own interaction source, so tapping it toggles the checkbox
                    // without showing the box's ripple.
                    Text(
                        it.label,
                        modifier = Modifier
                            .padding(top = checkboxSize)
                            .toggleable(
                                value = checked,
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = enabled,
                                role = Role.Checkbox
                            ) { checkedValue -> onCheckedChange?.invoke(checkedValue) },
                        color = if (enabled) {
                            // Disabled labels switch to the disabled token, while the error row
                            // below is hidden instead.
                            Token.Color.CheckboxForegroundLabel
                        } else {
                            Token.Color.CheckboxForegroundLabelDisabled
                        },
                        theme = theme,
                        style = TextColorStyle.Label,
                    )
                    // The message shows only while the checkbox is enabled, so a disabled checkbox
                    // never shows its error text.
                    if (it.errorMessage != null && enabled) {
                        Row(modifier = Modifier.toggleableModifier()) {
                            // This is always true inside this branch, because a non-null
                            // errorMessage was already required to reach it.
                            if (isError) {
                                // The 16 dp error icon is decorative, with a null content
                                // description, and uses the same error token as the message text.
                                Icon(
                                    painter = painterResource(HawkinsIcon.Error.smallIcon),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end = descriptionSpacing)
                                        .size(16.dp),
                                    tint = ColorTokens.resolveColor(theme, Token.Color.CheckboxForegroundMessageError)
                                )
                            }
                            // The message text uses the error token directly, with no check for
                            // whether the checkbox is enabled, since this row exists only when it
                            // is.
                            Text(
                                it.errorMessage,
                                color = Token.Color.CheckboxForegroundMessageError,
                                theme = theme,
                                style = TextColorStyle.Message,
                            )
                        }
                    }
                }
            }
        }
    }
}
