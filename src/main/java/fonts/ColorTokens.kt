package fonts

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.unity3d.player.UnityPlayerActivity
import h1.l1_2
import q0.l_2

object ColorTokens {
    /**
     * Reads the theme from the composer, then resolves exactly as resolveColor does.
     */
    fun resolveColorInComposition(color: Token.Color, composer: l_2): Long = resolveColor(composer.E(ThemeDefaults.theme) as Theme, color)

    fun resolveColor(theme: Theme, color: Token.Color): Long {
        // A token with no entry for this theme throws IllegalArgumentException; no fallback theme
        // is tried.
        return color.a()[theme]?.let { dsl ->
            l1_2.c(dsl.d(), dsl.c(), dsl.b(), dsl.a())
        } ?: throw IllegalArgumentException(UnityPlayerActivity.adjustValue("2D1F180D0A41090A064E16040F0A41").plus(theme).plus(UnityPlayerActivity.adjustValue("4E13020D011347131302050812")))
    }
}
