/*
 * Wraps composable content in a Material 3 theme whose colors and text styles come from design
 * tokens for the dark or light theme. It resolves token colors into a color scheme and maps text
 * styles into a Typography. Inside MaterialTheme it provides a token-colored ripple theme and
 * passes the chosen Theme to the content, so the content can resolve further tokens.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material.ripple.LocalRippleTheme
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens
import fonts.TextStyleMapper
import androidx.compose.ui.graphics.Color as Color2

object ThemedSurface {
    // Material theme built from the token colors and text styles, with themed ripples
    @Composable
    fun surface(isDark: Boolean = true, content: @Composable (Theme) -> Unit) {
        // isDark defaults to true, so callers that pass nothing get the dark token set.
        val theme: Theme = if (isDark) Theme.Dark else Theme.Light
        val surfaceColor: Color2 = ColorTokens.resolveColor(theme, Token.Color.Surface)
        val textColor: Color2 = ColorTokens.resolveColor(theme, Token.Color.Foreground)
        val bodyText = ColorTokens.resolveColor(theme, Token.Color.SurfaceMid)
        val listText = ColorTokens.resolveColor(theme, Token.Color.ForegroundDim)
        // Both branches fill the same roles from the same resolved colors, so primary matches
        // surface and onPrimary matches onSurface. The branch only decides which Material defaults
        // fill the roles left unset.
        val colorScheme = if (isDark) darkColorScheme(
            primary = ColorTokens.resolveColor(theme, Token.Color.Surface),
            onPrimary = ColorTokens.resolveColor(theme, Token.Color.Foreground),
            secondary = bodyText,
            onSecondary = listText,
            surface = surfaceColor,
            onSurface = textColor
        ) else lightColorScheme(
            primary = ColorTokens.resolveColor(theme, Token.Color.Surface),
            onPrimary = ColorTokens.resolveColor(theme, Token.Color.Foreground),
            secondary = bodyText,
            onSecondary = listText,
            surface = surfaceColor,
            onSurface = textColor
        )
        // Arguments follow Typography's positional order (display, headline, title, body, label,
        // each large, medium, small). The small display, headline, title and label slots therefore
        // reuse the medium styles, while bodySmall has its own.
        val styles = Typography(
            TextStyleMapper.toTextStyle(TextColorStyle.DisplayLarge),
            TextStyleMapper.toTextStyle(TextColorStyle.DisplayMedium),
            TextStyleMapper.toTextStyle(TextColorStyle.DisplayMedium),
            TextStyleMapper.toTextStyle(TextColorStyle.HeadlineLarge),
            TextStyleMapper.toTextStyle(TextColorStyle.HeadlineMedium),
            TextStyleMapper.toTextStyle(TextColorStyle.HeadlineMedium),
            TextStyleMapper.toTextStyle(TextColorStyle.TitleLarge),
            TextStyleMapper.toTextStyle(TextColorStyle.TitleMedium),
            TextStyleMapper.toTextStyle(TextColorStyle.TitleMedium),
            TextStyleMapper.toTextStyle(TextColorStyle.BodyLarge),
            TextStyleMapper.toTextStyle(TextColorStyle.BodyMedium),
            TextStyleMapper.toTextStyle(TextColorStyle.BodySmall),
            TextStyleMapper.toTextStyle(TextColorStyle.LabelLarge),
            TextStyleMapper.toTextStyle(TextColorStyle.LabelMedium),
            TextStyleMapper.toTextStyle(TextColorStyle.LabelMedium)
        )
        // The ripple provider sits inside MaterialTheme's content, so it covers everything the
        // content draws, using the tertiary button ripple token for the same theme.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = styles,
            content = {
                CompositionLocalProvider(
                    LocalRippleTheme provides ThemedRippleColors(
                        color = Token.Color.ButtonSurfaceTertiaryRipple,
                        theme = theme
                    )
                ) { content(theme) }
            }
        )
    }
}
