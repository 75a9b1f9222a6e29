/*
 * Draws the medium lock icon with no content description, tinted by colors.activeIconColor from
 * the enabled flag, the shared focus state and the interaction source. The disabled text field
 * shows it in place of its trailing icon.
 */
package app.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.animation.InputFieldColors
import com.netflix.hawkins.consumer.icons.HawkinsIcon

@Composable
internal fun LeadingIconContent(
    colors: InputFieldColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    focused: MutableState<Boolean>
) {
    Box {
        // The tint is read through .value of the returned state during composition, so a color
        // change recomposes this icon.
        Icon(
            painter = painterResource(HawkinsIcon.Lock.mediumIcon),
            contentDescription = null,
            tint = colors.activeIconColor(
                enabled = enabled,
                isFocused = focused.value,
                interactionSource = interactionSource
            ).value,
        )
    }
}
