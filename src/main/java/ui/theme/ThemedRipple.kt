package ui.theme

import androidx.compose.runtime.Composable
import app.ripple.RippleAlpha
import app.ripple.RippleTheme
import color.Color

internal class ThemedRipple(private val source: ThemedColor) : RippleTheme {
    @Composable
    override fun defaultColor(): Color = source.color

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.16f, source.luminance, 0.08f, source.luminance)
}
