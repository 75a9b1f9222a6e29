/*
 * Turns a Token.Color into a Compose Color by looking up the entry for a Theme. The composable
 * variant reads the theme from ThemeDefaults, and the other variant needs the theme passed in.
 */
package fonts

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.unity3d.player.UnityPlayerActivity

object ColorTokens {
    @Composable
    fun resolveColorInComposition(color: Token.Color): Color = resolveColor(ThemeDefaults.theme.current, color)

    fun resolveColor(theme: Theme, color: Token.Color): Color {
        // A theme with no entry in the map throws IllegalArgumentException with the theme in its
        // message, and no fallback color is used.
        return color.values[theme]?.let { dsl ->
            Color(dsl.red, dsl.green, dsl.blue, dsl.alpha)
        } ?: throw IllegalArgumentException(UnityPlayerActivity.adjustValue("2D1F180D0A41090A064E16040F0A41").plus(theme).plus(UnityPlayerActivity.adjustValue("4E13020D011347131302050812")))
    }
}
