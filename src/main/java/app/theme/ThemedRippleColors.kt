/*
 * Supplies a ripple theme whose color comes from a design token resolved once for a given theme.
 * The color is reported fully opaque, and some ripple alphas are taken from the token.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.material.ripple.RippleAlpha as RippleAlphaState
import androidx.compose.material.ripple.RippleTheme as AcceptInvitationErrorAdapter
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens
import androidx.compose.ui.graphics.Color as Color2

class ThemedRippleColors(
    color: Token.Color,
    theme: Theme
) : AcceptInvitationErrorAdapter {

    private val colorValue: Color2 = ColorTokens.resolveColor(theme, color)

    @Composable
    override fun defaultColor(): Color2 = colorValue.copy(1.0f)

    @Composable
    override fun rippleAlpha(): RippleAlphaState {
        val pressedAlpha = colorValue.alpha
        val hoveredAlpha = colorValue.alpha
        // RippleAlpha takes dragged, focused, hovered and pressed in that order, so dragged is
        // 0.16 and hovered 0.08, while focused and pressed reuse the token's alpha; a token alpha
        // of 0.12 gives 0.12 for both.
        return RippleAlphaState(0.16f, hoveredAlpha, 0.08f, pressedAlpha)
    }
}
