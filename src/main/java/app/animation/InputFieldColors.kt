package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as Color2
import androidx.compose.foundation.interaction.InteractionSource as ColorInteractionSource
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState as collectInteractionState
import androidx.compose.runtime.State as ComposeState2
import androidx.compose.runtime.rememberUpdatedState as rememberUpdated
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors

/**
 * Holds the color values used by input fields and resolves the colors that depend on
 * the enabled, checked and interaction state. The values stand in the order of the library's
 * text field colors: text, container, cursor (and in error), selection, indicator, leading icon,
 * trailing icon, label, placeholder, supporting text, prefix and suffix, each focused, unfocused,
 * disabled and in error.
 */
class InputFieldColors(
    val enabledCheckedColor: Color2,
    val enabledUncheckedColor: Color2,
    val disabledUncheckedColor: Color2,
    val disabledCheckedColor: Color2,
    val errorColor: Color2,
    val errorCheckedColor: Color2,
    val focusedColor: Color2,
    val focusedUncheckedColor: Color2,
    val hoveredColor: Color2,
    val pressedColor: Color2,
    val textSelectionColors: TextSelectionColors,
    val cursorColor: Color2,
    val errorCursorColor: Color2,
    val focusedIndicatorColor: Color2,
    val unfocusedIndicatorColor: Color2,
    val disabledIndicatorColor: Color2,
    val errorIndicatorColor: Color2,
    val focusedLabelColor: Color2,
    val unfocusedLabelColor: Color2,
    val disabledLabelColor: Color2,
    val errorLabelColor: Color2,
    val placeholderColor: Color2,
    val focusedLeadingIconColor: Color2,
    val activeIconColor: Color2,
    val inactiveIconColor: Color2,
    val disabledIconColor: Color2,
    val supportingTextColor: Color2,
    val prefixTextColor: Color2,
    val suffixTextColor: Color2,
    val outlineColor: Color2,
    val focusedOutlineColor: Color2,
    val hoveredTrailingIconColor: Color2,
    val disabledTrailingIconColor: Color2,
    val errorTrailingIconColor: Color2,
    val focusedTrailingIconColor: Color2,
    val containerColor: Color2,
    val focusedContainerColor: Color2,
    val disabledContainerColor: Color2,
    val errorSupportingTextColor: Color2,
    val selectionHandleColor: Color2,
    val selectionBackgroundColor: Color2,
    val hoverStateColor: Color2,
    val pressedStateColor: Color2,
) {

    /**
     * Returns a stateful color for the leading icon based on [enabled] and [checked].
     *
     * @param enabled whether the component is enabled or not
     * @param checked whether this component is checked or selected
     * @param interactionSource the [ColorInteractionSource] of this component, used to determine the state.
     */
    @Composable
    fun leadingIconColor(
        enabled: Boolean,
        checked: Boolean,
        interactionSource: ColorInteractionSource
    ): ComposeState2<Color2> {
        // Reading the collected state's value inside this composable ties the result to the
        // interaction state, so a change there recomposes and re-resolves the color.
        val interactionState = interactionSource.collectInteractionState()
        // The first matching branch wins: disabled beats checked, and checked beats the
        // interaction flag. A disabled, checked field always gets disabledIconColor, and the
        // interaction only matters when the field is enabled and unchecked.
        val targetValue = when {
            !enabled -> disabledIconColor
            checked -> supportingTextColor
            interactionState.value -> activeIconColor
            else -> inactiveIconColor
        }
        // The resolved color is handed to rememberUpdated on every composition, so each
        // recomposition passes the latest target.
        return rememberUpdated(targetValue)
    }

    /**
     * Represents the color of the entered text, depending on [enabled] and [checked] (in error).
     *
     * @param enabled whether the component is enabled or not
     * @param checked whether this component is in error
     * @param interactionSource the [InteractionSource] of this component, used to determine the state.
     */
    @Composable
    fun textColor(
        enabled: Boolean,
        checked: Boolean,
        interactionSource: InteractionSource
    ): ComposeState2<Color2> {
        // As with the leading icon, the collected value is read during composition, so interaction
        // changes re-run this selection.
        val interactionState = interactionSource.collectInteractionState()
        // Precedence is disabled, then checked, then interaction. For example, enabled = false
        // with checked = true yields disabledUncheckedColor, not a checked color.
        val targetValue = when {
            !enabled -> disabledUncheckedColor
            checked -> disabledCheckedColor
            interactionState.value -> enabledCheckedColor
            else -> enabledUncheckedColor
        }
        return rememberUpdated(targetValue)
    }

    /**
     * Returns a stateful color for the trailing icon based on [enabled] and [checked].
     *
     * @param enabled whether the component is enabled or not
     * @param checked whether this component is checked or selected
     * @param interactionSource the [ColorInteractionSource] of this component, used to determine the state.
     */
    @Composable
    fun trailingIconColor(
        enabled: Boolean,
        checked: Boolean,
        interactionSource: ColorInteractionSource
    ): ComposeState2<Color2> {
        val interactionState = interactionSource.collectInteractionState()
        // The same precedence applies here. A disabled field gets errorTrailingIconColor whatever
        // the checked or interaction state is.
        val targetValue = when {
            !enabled -> errorTrailingIconColor
            checked -> focusedTrailingIconColor
            interactionState.value -> hoveredTrailingIconColor
            else -> disabledTrailingIconColor
        }
        return rememberUpdated(targetValue)
    }

    /**
     * The supporting text's color: the same states and colors as [trailingIconColor].
     */
    @Composable
    fun supportingTextColor(enabled: Boolean, isFocused: Boolean, interactionSource: InteractionSource): ComposeState2<Color2> =
        trailingIconColor(enabled, isFocused, interactionSource)

    /**
     * The trailing icon's color, depending on [enabled], [isFocused] (in error) and the focus that
     * [interactionSource] reports, in the same precedence as the other colors.
     */
    @Composable
    fun activeIconColor(enabled: Boolean, isFocused: Boolean, interactionSource: InteractionSource): ComposeState2<Color2> {
        val interactionState = interactionSource.collectInteractionState()
        val targetValue = when {
            !enabled -> placeholderColor
            isFocused -> focusedLeadingIconColor
            interactionState.value -> disabledLabelColor
            else -> errorLabelColor
        }
        return rememberUpdated(targetValue)
    }

    /**
     * The same colors as the text field colors of the library, in the same order, for drawing the
     * field with it.
     */
    fun toTextFieldColors(): TextFieldColors = TextFieldColors(
        enabledCheckedColor, enabledUncheckedColor, disabledUncheckedColor, disabledCheckedColor, errorColor,
        errorCheckedColor, focusedColor, focusedUncheckedColor, hoveredColor, pressedColor, textSelectionColors,
        cursorColor, errorCursorColor, focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor,
        errorIndicatorColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor,
        placeholderColor, focusedLeadingIconColor, activeIconColor, inactiveIconColor, disabledIconColor,
        supportingTextColor, prefixTextColor, suffixTextColor, outlineColor, focusedOutlineColor,
        hoveredTrailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, focusedTrailingIconColor,
        containerColor, focusedContainerColor, disabledContainerColor, errorSupportingTextColor,
        selectionHandleColor, selectionBackgroundColor, hoverStateColor, pressedStateColor,
    )

    // Equality is by value over every constructor property, so two instances built from the same
    // colors compare equal. Any property added to the class must be compared here and mixed into
    // hashCode, because equal instances must produce equal hash codes.
    override fun equals(other: Any?): Boolean {
        // This identity shortcut skips the property comparisons.
        if (this === other) return true
        // This also rejects null, since null is not an instance of any class.
        if (other !is InputFieldColors) return false

        if (enabledCheckedColor != other.enabledCheckedColor) return false
        if (enabledUncheckedColor != other.enabledUncheckedColor) return false
        if (disabledUncheckedColor != other.disabledUncheckedColor) return false
        if (disabledCheckedColor != other.disabledCheckedColor) return false
        if (errorColor != other.errorColor) return false
        if (errorCheckedColor != other.errorCheckedColor) return false
        if (focusedColor != other.focusedColor) return false
        if (focusedUncheckedColor != other.focusedUncheckedColor) return false
        if (hoveredColor != other.hoveredColor) return false
        if (pressedColor != other.pressedColor) return false
        // textSelectionColors is compared with its own equals, so two separately built selection
        // color objects count as equal only if that type compares by value.
        if (textSelectionColors != other.textSelectionColors) return false
        if (cursorColor != other.cursorColor) return false
        if (errorCursorColor != other.errorCursorColor) return false
        if (focusedIndicatorColor != other.focusedIndicatorColor) return false
        if (unfocusedIndicatorColor != other.unfocusedIndicatorColor) return false
        if (disabledIndicatorColor != other.disabledIndicatorColor) return false
        if (errorIndicatorColor != other.errorIndicatorColor) return false
        if (focusedLabelColor != other.focusedLabelColor) return false
        if (unfocusedLabelColor != other.unfocusedLabelColor) return false
        if (disabledLabelColor != other.disabledLabelColor) return false
        if (errorLabelColor != other.errorLabelColor) return false
        if (placeholderColor != other.placeholderColor) return false
        if (focusedLeadingIconColor != other.focusedLeadingIconColor) return false
        if (activeIconColor != other.activeIconColor) return false
        if (inactiveIconColor != other.inactiveIconColor) return false
        if (disabledIconColor != other.disabledIconColor) return false
        if (supportingTextColor != other.supportingTextColor) return false
        if (prefixTextColor != other.prefixTextColor) return false
        if (suffixTextColor != other.suffixTextColor) return false
        if (outlineColor != other.outlineColor) return false
        if (focusedOutlineColor != other.focusedOutlineColor) return false
        if (hoveredTrailingIconColor != other.hoveredTrailingIconColor) return false
        if (disabledTrailingIconColor != other.disabledTrailingIconColor) return false
        if (errorTrailingIconColor != other.errorTrailingIconColor) return false
        if (focusedTrailingIconColor != other.focusedTrailingIconColor) return false
        if (containerColor != other.containerColor) return false
        if (focusedContainerColor != other.focusedContainerColor) return false
        if (disabledContainerColor != other.disabledContainerColor) return false
        if (errorSupportingTextColor != other.errorSupportingTextColor) return false
        if (selectionHandleColor != other.selectionHandleColor) return false
        if (selectionBackgroundColor != other.selectionBackgroundColor) return false
        if (hoverStateColor != other.hoverStateColor) return false
        if (pressedStateColor != other.pressedStateColor) return false

        return true
    }

    // Property hashes are combined in declaration order using the 31 multiplier. Int arithmetic
    // wraps on overflow, which only changes the hash value and never throws. For example, if the
    // first two hashes are 1 and 2 the partial result is 31 * 1 + 2 = 33; swapped, it is 31 * 2 +
    // 1 = 63, so the order matters.
    override fun hashCode(): Int {
        // The first property seeds the result without a multiplier.
        var result = enabledCheckedColor.hashCode()
        result = 31 * result + enabledUncheckedColor.hashCode()
        result = 31 * result + disabledUncheckedColor.hashCode()
        result = 31 * result + disabledCheckedColor.hashCode()
        result = 31 * result + errorColor.hashCode()
        result = 31 * result + errorCheckedColor.hashCode()
        result = 31 * result + focusedColor.hashCode()
        result = 31 * result + focusedUncheckedColor.hashCode()
        result = 31 * result + hoveredColor.hashCode()
        result = 31 * result + pressedColor.hashCode()
        // This uses the selection colors' own hashCode, which must agree with their equals for the
        // contract above to hold.
        result = 31 * result + textSelectionColors.hashCode()
        result = 31 * result + cursorColor.hashCode()
        result = 31 * result + errorCursorColor.hashCode()
        result = 31 * result + focusedIndicatorColor.hashCode()
        result = 31 * result + unfocusedIndicatorColor.hashCode()
        result = 31 * result + disabledIndicatorColor.hashCode()
        result = 31 * result + errorIndicatorColor.hashCode()
        result = 31 * result + focusedLabelColor.hashCode()
        result = 31 * result + unfocusedLabelColor.hashCode()
        result = 31 * result + disabledLabelColor.hashCode()
        result = 31 * result + errorLabelColor.hashCode()
        result = 31 * result + placeholderColor.hashCode()
        result = 31 * result + focusedLeadingIconColor.hashCode()
        result = 31 * result + activeIconColor.hashCode()
        result = 31 * result + inactiveIconColor.hashCode()
        result = 31 * result + disabledIconColor.hashCode()
        result = 31 * result + supportingTextColor.hashCode()
        result = 31 * result + prefixTextColor.hashCode()
        result = 31 * result + suffixTextColor.hashCode()
        result = 31 * result + outlineColor.hashCode()
        result = 31 * result + focusedOutlineColor.hashCode()
        result = 31 * result + hoveredTrailingIconColor.hashCode()
        result = 31 * result + disabledTrailingIconColor.hashCode()
        result = 31 * result + errorTrailingIconColor.hashCode()
        result = 31 * result + focusedTrailingIconColor.hashCode()
        result = 31 * result + containerColor.hashCode()
        result = 31 * result + focusedContainerColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + errorSupportingTextColor.hashCode()
        result = 31 * result + selectionHandleColor.hashCode()
        result = 31 * result + selectionBackgroundColor.hashCode()
        result = 31 * result + hoverStateColor.hashCode()
        result = 31 * result + pressedStateColor.hashCode()
        return result
    }
}
