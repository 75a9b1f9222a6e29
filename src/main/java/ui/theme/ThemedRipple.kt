/*
 * Supplies a RippleTheme whose color and alpha come from a ThemedColor. The suppression lets it
 * use the deprecated RippleTheme API.
 */
@file:Suppress("DEPRECATION_ERROR")

package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme

internal class ThemedRipple(private val source: ThemedColor) : RippleTheme {
    @Composable
    override fun defaultColor(): Color = source.color

    /**
     * Alpha follows the light-theme defaults only when the theme is Theme.Light.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(source.color, source.theme == Theme.Light)
}
