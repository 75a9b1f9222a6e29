/*
 * Turns a button type, size, theme and enabled flag into a themed button. StyledButtonWithIcon and
 * StyledTextButton only fix the icon arguments and forward to StyledButton. StyledButton picks
 * four container and content colors and a ripple color for the type, adds a border for the
 * supplemental type only, and picks a text style by size. It then hands everything to BaseButton,
 * which scopes two composition locals around the drawing done by ButtonContent. The file-level
 * suppression lets uses of APIs deprecated at error level compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens
import fonts.TextStyleMapper
import fonts.ThemeDefaults
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ui.theme.ThemedColor
import ui.theme.ThemedRipple

// A styled button with a leading icon and no trailing icon.
@Composable
fun StyledButtonWithIcon(
    type: ButtonType,
    text: String,
    onClick: () -> Unit,
    iconBefore: HawkinsIcon,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeDefaults.theme.current,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
) {
    // Only the leading icon is set here, so callers of this variant can never get an ending icon.
    StyledButton(
        type = type,
        text = text,
        onClick = onClick,
        modifier = modifier,
        theme = theme,
        size = size,
        leadingIcon = iconBefore,
        endIcon = null,
        enabled = enabled
    )
}

// A styled button whose colors, ripple, border and text style follow its type, size and theme,
// with optional leading and ending icons around the label.
@Composable
fun StyledButton(
    type: ButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeDefaults.theme.current,
    size: ButtonSize = ButtonSize.Medium,
    leadingIcon: HawkinsIcon? = null,
    endIcon: HawkinsIcon? = null,
    enabled: Boolean = true,
) {
    // These vals are declared without values so that each branch of the when below must assign
    // both. If a branch is missing for some type, they are not definitely assigned and the
    // compiler rejects the code.
    val colors: ButtonColors
    val ripple: ThemedColor
    when (type) {
        ButtonType.Primary -> {
            // The arguments are positional, in Material3's order: container, content, disabled
            // container, disabled content.
            colors = ButtonDefaults.buttonColors(
                ColorTokens.resolveColor(theme, Token.Color.ButtonSurfacePrimary),
                ColorTokens.resolveColor(theme, Token.Color.ButtonForegroundPrimary),
                ColorTokens.resolveColor(theme, Token.Color.ButtonSurfacePrimaryDisabled),
                ColorTokens.resolveColor(theme, Token.Color.ButtonForegroundPrimaryDisabled)
            )
            ripple = ThemedColor(theme, Token.Color.ButtonSurfacePrimaryRipple)
        }

        ButtonType.Secondary -> {
            colors = ButtonDefaults.buttonColors(
                ColorTokens.resolveColor(theme, Token.Color.ButtonSurfaceSecondary),
                ColorTokens.resolveColor(theme, Token.Color.ButtonForegroundSecondary),
                ColorTokens.resolveColor(theme, Token.Color.ButtonSurfaceSecondaryDisabled),
                ColorTokens.resolveColor(
                    theme,
                    Token.Color.ButtonForegroundSecondaryDisabled
                )
            )
            ripple = ThemedColor(theme, Token.Color.ButtonSurfaceSecondaryRipple)
        }

        ButtonType.Tertiary -> {
            // The third argument repeats the enabled surface token, so a disabled tertiary button
            // keeps its container color and changes only its foreground color.
            colors = ButtonDefaults.buttonColors(
                ColorTokens.resolveColor(theme, Token.Color.ButtonSurfaceTertiary),
                ColorTokens.resolveColor(theme, Token.Color.ButtonForegroundTertiary),
                ColorTokens.resolveColor(theme, Token.Color.ButtonSurfaceTertiary),
                ColorTokens.resolveColor(
                    theme,
                    Token.Color.ButtonForegroundTertiaryDisabled
                )
            )
            ripple = ThemedColor(theme, Token.Color.ButtonSurfaceTertiaryRipple)
        }

        ButtonType.Supplemental -> {
            colors = ButtonDefaults.buttonColors(
                ColorTokens.resolveColor(theme, Token.Color.ButtonSurfaceSupplemental),
                ColorTokens.resolveColor(theme, Token.Color.ButtonForegroundSupplemental),
                ColorTokens.resolveColor(theme, Token.Color.ButtonSurfaceSupplementalDisabled),
                ColorTokens.resolveColor(
                    theme,
                    Token.Color.ButtonForegroundSupplementalDisabled
                )
            )
            ripple = ThemedColor(theme, Token.Color.ButtonSurfaceSupplementalRipple)
        }

        ButtonType.Brand -> {
            colors = ButtonDefaults.buttonColors(
                ColorTokens.resolveColor(theme, Token.Color.ButtonSurfaceBrand),
                ColorTokens.resolveColor(theme, Token.Color.ButtonForegroundBrand),
                ColorTokens.resolveColor(theme, Token.Color.ButtonSurfaceBrandDisabled),
                ColorTokens.resolveColor(
                    theme,
                    Token.Color.ButtonForegroundBrandDisabled
                )
            )
            ripple = ThemedColor(theme, Token.Color.ButtonSurfaceBrandRipple)
        }
    }

    // Only supplemental buttons are outlined.
    val border: BorderStroke? = if (type == ButtonType.Supplemental) {
        // The border is always 1dp wide, and its color token follows enabled. A disabled
        // supplemental button gets the disabled border token, matching the disabled colors chosen
        // above.
        BorderStroke(
            1.dp,
            ColorTokens.resolveColor(
                theme,
                if (enabled) {
                    Token.Color.ButtonBorderSupplemental
                } else {
                    Token.Color.ButtonBorderSupplementalDisabled
                }
            )
        )
    } else {
        null
    }

    // Only ButtonSize.Small maps to the small text style. Medium, the default, and any other size
    // get the standard style.
    val textStyle = TextStyleMapper.toTextStyle(
        if (size == ButtonSize.Small) {
            TextColorStyle.ButtonSmall
        } else {
            TextColorStyle.ButtonStandard
        }
    )

    // remember keeps a single interaction source for this call site across recompositions, so
    // press and hover state is not lost on redraw. The same instance is passed down to BaseButton.
    val interactionSource = remember { MutableInteractionSource() }

    // The ending icon is passed as endIcon here, and BaseButton forwards it as trailingIcon.
    BaseButton(
        onClick = onClick,
        colors = colors,
        ripple = ripple,
        border = border,
        textStyle = textStyle,
        size = size,
        enabled = enabled,
        text = text,
        interactionSource = interactionSource,
        modifier = modifier,
        leadingIcon = leadingIcon,
        endIcon = endIcon
    )
}

// A styled button with a label only.
@Composable
fun StyledTextButton(
    type: ButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeDefaults.theme.current,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
) {
    // Both icons are null, so only the label is drawn.
    StyledButton(
        type = type,
        text = text,
        onClick = onClick,
        modifier = modifier,
        theme = theme,
        size = size,
        leadingIcon = null,
        endIcon = null,
        enabled = enabled
    )
}

// Draws the button content with minimum touch target enforcement turned off and the themed ripple.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BaseButton(
    onClick: () -> Unit,
    colors: ButtonColors,
    ripple: ThemedColor,
    border: BorderStroke?,
    textStyle: TextStyle,
    size: ButtonSize,
    enabled: Boolean,
    text: String?,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    leadingIcon: HawkinsIcon? = null,
    endIcon: HawkinsIcon? = null,
) {
    // Both values apply only to the content inside this block, so other composables are
    // unaffected. Setting the enforcement to false allows the button to be laid out smaller than
    // Material's minimum touch target. ThemedRipple wraps the ripple color that StyledButton chose
    // for the type.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
        LocalRippleTheme provides ThemedRipple(ripple)
    ) {
        // A ButtonContent is built from the resolved values and rendered right away with
        // renderButton. text arrives here as nullable and is passed on unchanged as label.
        ButtonContent(
            modifier = modifier,
            size = size,
            onClick = onClick,
            enabled = enabled,
            colors = colors,
            border = border,
            interactionSource = interactionSource,
            leadingIcon = leadingIcon,
            trailingIcon = endIcon,
            label = text,
            labelStyle = textStyle,
        ).renderButton()
    }
}
