@file:Suppress("DEPRECATION_ERROR")

package app.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.icon.IconSize
import app.icon.renderIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens
import fonts.ThemeDefaults
import ui.theme.ThemedColor
import ui.theme.ThemedRipple

// A round button holding one icon, coloured by its type's icon-button tokens; its diameter is the
// minimum height of a text button of the same size.
@Composable
fun HawkinsIconButton(
    icon: HawkinsIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    type: ButtonType = ButtonType.Tertiary,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
    theme: Theme = ThemeDefaults.theme.current,
) {
    // Surface, foreground and ripple tokens in that order; tertiary has no disabled surface.
    val tokens = when (type) {
        ButtonType.Primary -> listOf(
            if (enabled) Token.Color.ButtonIconSurfacePrimary else Token.Color.ButtonIconSurfacePrimaryDisabled,
            if (enabled) Token.Color.ButtonIconForegroundPrimary else Token.Color.ButtonIconForegroundPrimaryDisabled,
            Token.Color.ButtonIconSurfacePrimaryRipple,
        )
        ButtonType.Secondary -> listOf(
            if (enabled) Token.Color.ButtonIconSurfaceSecondary else Token.Color.ButtonIconSurfaceSecondaryDisabled,
            if (enabled) Token.Color.ButtonIconForegroundSecondary else Token.Color.ButtonIconForegroundSecondaryDisabled,
            Token.Color.ButtonIconSurfaceSecondaryRipple,
        )
        ButtonType.Tertiary -> listOf(
            Token.Color.ButtonIconSurfaceTertiary,
            if (enabled) Token.Color.ButtonIconForegroundTertiary else Token.Color.ButtonIconForegroundTertiaryDisabled,
            Token.Color.ButtonIconSurfaceTertiaryRipple,
        )
        ButtonType.Supplemental -> listOf(
            if (enabled) Token.Color.ButtonIconSurfaceSupplemental else Token.Color.ButtonIconSurfaceSupplementalDisabled,
            if (enabled) Token.Color.ButtonIconForegroundSupplemental else Token.Color.ButtonIconForegroundSupplementalDisabled,
            Token.Color.ButtonIconSurfaceSupplementalRipple,
        )
        ButtonType.Brand -> listOf(
            if (enabled) Token.Color.ButtonIconSurfaceBrand else Token.Color.ButtonIconSurfaceBrandDisabled,
            if (enabled) Token.Color.ButtonIconForegroundPrimary else Token.Color.ButtonIconForegroundPrimaryDisabled,
            Token.Color.ButtonIconSurfaceBrandRipple,
        )
    }
    // Only the supplemental and brand icon buttons are outlined.
    val borderToken = when (type) {
        ButtonType.Supplemental -> if (enabled) Token.Color.ButtonIconBorderSupplemental else Token.Color.ButtonIconBorderSupplementalDisabled
        ButtonType.Brand -> if (enabled) Token.Color.ButtonIconBorderBrand else Token.Color.ButtonIconBorderBrandDisabled
        else -> null
    }
    val diameter = when (size) {
        ButtonSize.Large -> 48.dp
        ButtonSize.Medium -> 40.dp
        ButtonSize.Small -> 32.dp
    }
    CompositionLocalProvider(LocalRippleTheme provides ThemedRipple(ThemedColor(theme, tokens[2]))) {
        Box(
            modifier = modifier
                .size(diameter)
                .clip(CircleShape)
                .background(ColorTokens.resolveColor(theme, tokens[0]))
                .then(borderToken?.let { Modifier.border(BorderStroke(1.dp, ColorTokens.resolveColor(theme, it)), CircleShape) } ?: Modifier)
                .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            renderIcon(
                icon = icon,
                contentDescription = contentDescription,
                iconSize = if (size == ButtonSize.Small) IconSize.Small else IconSize.Standard,
                iconColor = ColorTokens.resolveColor(theme, tokens[1]),
            )
        }
    }
}
