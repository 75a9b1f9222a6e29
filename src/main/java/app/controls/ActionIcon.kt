package app.controls

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.animation.InputFieldColors
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import androidx.compose.foundation.interaction.MutableInteractionSource

internal sealed class ActionIcon(val label: String) {

    @Composable
    fun drawContent(
        checked: Boolean,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        colors: InputFieldColors,
        modifier: Modifier = Modifier,
    ) {
        // Exhaustive over the three subtypes. None emits no composable, so nothing is laid out.
        when (this) {
            is Password -> {
                // contentDescription is null, so accessibility services skip the icon. Tint
                // follows the checked, enabled and interaction state.
                Icon(
                    painter = painterResource(HawkinsIcon.h_2.h.d()),
                    contentDescription = null,
                    modifier = modifier,
                    tint = colors.trailingIconColor(checked, enabled, interactionSource).value,
                )
            }

            is Success -> {
                Icon(
                    painter = painterResource(HawkinsIcon.c0_2.h.d()),
                    contentDescription = null,
                    modifier = modifier,
                    tint = colors.trailingIconColor(checked, enabled, interactionSource).value,
                )
            }

            is None -> {}
        }
    }

    /**
     * Prints the object name, e.g. "Password", which matches label for all three subtypes.
     */
    override fun toString(): String = this.javaClass.simpleName

    object None : ActionIcon("None")
    object Success : ActionIcon("Success")
    object Password : ActionIcon("Password")
}
