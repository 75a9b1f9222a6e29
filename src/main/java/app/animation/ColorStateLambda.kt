package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as Color2
import androidx.compose.foundation.interaction.InteractionSource as ColorInteractionSource

/**
 * Builds a composable lambda that resolves the current leading icon color of [colors].
 */
internal fun leadingIconColorLambda(
    colors: InputFieldColors,
    enabled: Boolean,
    checked: Boolean,
    interactionSource: ColorInteractionSource
): @Composable (MicContent) -> Color2 = {
    colors.leadingIconColor(enabled, checked, interactionSource).value
}
