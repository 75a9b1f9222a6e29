/*
 * Picks the trailing icon shown beside an input field's supporting text. Each ActionIcon subtype
 * selects a painter in SupportingIcon, and every drawn icon gets the same tint from
 * InputFieldColors.trailingIconColor, which is computed from checked, enabled and the interaction
 * source. The icons have no content description, so supportingText is the only text the type
 * carries.
 */
package app.controls

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.animation.InputFieldColors
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import androidx.compose.foundation.interaction.MutableInteractionSource
import ui.category.ToggleItem

sealed class ActionIcon(val supportingText: String) {

    /**
     * The modifier is applied only to the drawn Icon, so it is dropped for None and the empty
     * text.
     */
    @Composable
    fun SupportingIcon(
        checked: Boolean,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        colors: InputFieldColors,
        modifier: Modifier = Modifier,
    ) {
        // Exhaustive over the subtypes. None and the empty text emit no composable, so nothing is
        // laid out; an error or default text shows the error icon.
        when (this) {
            is Password -> {
                // Password uses ToggleItem's small icon rather than a HawkinsIcon glyph.
                Icon(
                    painter = painterResource(ToggleItem.smallIcon),
                    contentDescription = null,
                    modifier = modifier,
                    tint = colors.trailingIconColor(checked, enabled, interactionSource).value,
                )
            }

            is Success -> {
                Icon(
                    painter = painterResource(HawkinsIcon.Checkmark.smallIcon),
                    contentDescription = null,
                    modifier = modifier,
                    tint = colors.trailingIconColor(checked, enabled, interactionSource).value,
                )
            }

            is ErrorSupportingText, is DefaultSupportingText -> {
                // Error and default text share one glyph, so they look the same here.
                Icon(
                    painter = painterResource(HawkinsIcon.Error.smallIcon),
                    contentDescription = null,
                    modifier = modifier,
                    tint = colors.trailingIconColor(checked, enabled, interactionSource).value,
                )
            }

            is None, is EmptySupportingText -> {}
        }
    }

    /**
     * Prints the class name, e.g. "Password", which matches supportingText for the three objects.
     */
    override fun toString(): String = this.javaClass.simpleName

    /**
     * None draws nothing, the same as the empty text.
     */
    object None : ActionIcon("None")
    object Success : ActionIcon("Success")
    object Password : ActionIcon("Password")
}
