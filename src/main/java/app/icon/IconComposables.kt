/*
 * Draws a design-system icon as a Material3 Icon, picking its drawable by size and tinting it.
 * renderIconWithTheme only turns an optional color token into a Color using the theme, then hands
 * everything to renderIcon.
 */
package app.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ThemeDefaults
import fonts.ColorTokens.resolveColor as colorValue

/**
 * A null iconColor stays null, so renderIcon falls back to the ambient content color. The theme is
 * used only when a token is given, and defaults to ThemeDefaults.theme.current.
 */
@Composable
internal fun renderIconWithTheme(
    icon: HawkinsIcon,
    contentDescription: String?,
    iconModifier: Modifier = Modifier,
    theme: Theme = ThemeDefaults.theme.current,
    iconSize: IconSize = IconSize.Standard,
    iconColor: Token.Color? = null
) {
    renderIcon(
        icon,
        contentDescription,
        iconModifier,
        iconSize,
        iconColor?.let { colorValue(theme, it) }
    )
}

@Composable
internal fun renderIcon(
    icon: HawkinsIcon,
    contentDescription: String?,
    iconModifier: Modifier = Modifier,
    iconSize: IconSize = IconSize.Standard,
    iconColor: Color? = null
) {
    // This when is used as a value with no else branch, so each IconSize case needs its own
    // branch. Standard maps to mediumIcon.
    val drawableResourceId = when (iconSize) {
        IconSize.XSmall -> icon.extraSmallIcon
        IconSize.Small -> icon.smallIcon
        IconSize.Standard -> icon.mediumIcon
        IconSize.Large -> icon.largeIcon
    }

    // When no tint is given, LocalContentColor.current is read at composition.
    Icon(
        painter = painterResource(id = drawableResourceId),
        contentDescription = contentDescription,
        modifier = iconModifier,
        tint = iconColor ?: LocalContentColor.current
    )
}
