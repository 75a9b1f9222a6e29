@file:Suppress("DEPRECATION_ERROR")

package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.ui.graphics.Color

internal class ThemedRipple(private val source: ThemedColor) : RippleTheme {
    @Composable
    override fun defaultColor(): Color = source.color

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.16f, source.luminance, 0.08f, source.luminance)
}
