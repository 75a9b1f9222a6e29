/*
 * Draws a selectable chip: a clickable, selectable surface with an optional text label and an
 * optional trailing icon, styled from theme color tokens. SelectableChip works out colors, shape
 * and size from enabled, selected, label and icon. It then passes the resolved values to
 * ChipContent, which lays out the row inside the surface. Surface and foreground colors fade
 * between states, but the border color switches at once. When neither a label nor an icon is
 * given, a close icon is shown instead.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R
import fonts.ColorTokens.resolveColor
import fonts.ThemeDefaults.theme as LocalTheme
import app.icon.renderIcon as HawkinsIconImage
import app.icon.IconSize
import hawkins.text.renderPlainText as renderPlainInternal
import ui.theme.ThemedColor as HawkinsRipple
import ui.theme.ThemedRipple as HawkinsRippleTheme

/**
 * Lays out the label, the icon or the fallback close icon in a row with 8dp gaps. The caller
 * supplies colors that are already resolved, so this function does no theme lookup and keeps no
 * state.
 */
@Composable
fun ChipContent(type: ChipType, borderColor: Color, cornerRadius: Dp, selected: Boolean, iconOnly: Boolean, size: ChipSize, icon: HawkinsIcon?, label: String?, contentColor: Color, modifier: Modifier = Modifier) {
    val alignment: Alignment.Vertical = Alignment.CenterVertically
    val arrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp)
    // Only outlined chips that are not selected draw a border
    val modifier2: Modifier = when (type) {
        ChipType.Filled -> modifier
        ChipType.Outlined -> if (selected) modifier else modifier.border(BorderStroke(1.dp, borderColor), RoundedCornerShape(cornerRadius))
    }
    // Icon-only chips get vertical padding only, so the square size set by the caller is not
    // squeezed horizontally. Chips with a label also get horizontal padding from the size.
    val modifier3: Modifier = modifier2.padding(if (iconOnly) PaddingValues(vertical = size.verticalPadding.dp) else PaddingValues(horizontal = size.horizontalPadding.dp, vertical = size.verticalPadding.dp))
    Row(modifier = modifier3, horizontalArrangement = arrangement, verticalAlignment = alignment, content = {
        if (label == null && icon == null) {
            Box(modifier = Modifier.fillMaxWidth(), content = {
                HawkinsIconImage(HawkinsIcon.Close, stringResource(R.string.accessibility_close_button), Modifier.align(Alignment.CenterEnd), IconSize.Small, contentColor)
            })
        }
        if (label != null) {
            // weight(1f) lets the label take all the width left after the icon, so the icon stays
            // at the trailing edge.
            Column(modifier = Modifier.align(Alignment.CenterVertically).weight(1f), content = {
                renderPlainInternal(label, contentColor, Modifier.align(Alignment.Start), size.textStyle)
            })
        }
        if (icon != null) {
            // The icon's id doubles as its content description.
            HawkinsIconImage(icon, icon.id, iconSize = size.iconSize, iconColor = contentColor)
        }
    })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectableChip(onClick: () -> Unit, modifier: Modifier = Modifier, theme: Theme = LocalTheme.current, size: ChipSize = ChipSize.Default, type: ChipType = ChipType.Filled, enabled: Boolean = true, selected: Boolean = false, icon: HawkinsIcon? = null, label: String? = null) {
    // Picks the surface and foreground tokens from four cases. For example, enabled = false and
    // selected = true yields the SelectedDisabled pair, so the disabled state overrides the normal
    // selected colors.
    val pair: Pair<Token.Color, Token.Color> = if (enabled && selected) Pair(Token.Color.ChipSurfaceSelected, Token.Color.ChipForegroundSelected) else if (enabled) Pair(Token.Color.ChipSurface, Token.Color.ChipForeground) else if (selected) Pair(Token.Color.ChipSurfaceSelectedDisabled, Token.Color.ChipForegroundSelectedDisabled) else Pair(Token.Color.ChipSurfaceDisabled, Token.Color.ChipForegroundDisabled)
    val (backgroundToken, foregroundToken) = pair
    // When the token changes, the color fades linearly over 150 ms instead of jumping.
    val foregroundColor by animateColorAsState(resolveColor(theme, foregroundToken), tween(durationMillis = 150, easing = LinearEasing), label = "Selected state fade in foreground")
    val backgroundColor by animateColorAsState(resolveColor(theme, backgroundToken), tween(durationMillis = 150, easing = LinearEasing), label = "Selected state fade in background")
    // This is true whenever label is null, whether or not an icon is given.
    val iconOnly: Boolean = label == null && icon == null || label == null
    val hawkinsRipple = HawkinsRipple(theme, Token.Color.ChipSurfaceRipple)
    val borderColor: Color = resolveColor(theme, if (enabled) Token.Color.ChipBorder else Token.Color.ChipBorderDisabled)
    // Icon-only chips use a 20dp radius on their square, and labelled chips use 50dp.
    val cornerRadius: Dp = (if (iconOnly) 20 else 50).dp
    // Icon-only chips get a fixed square of the size's height. Labelled chips only get a minimum
    // height and can grow.
    val iconOnlySizedModifier: Modifier = if (iconOnly) modifier.size(size.height.dp) else modifier.defaultMinSize(minHeight = size.height.dp)
    val chipModifier: Modifier = iconOnlySizedModifier.semantics { role = Role.Button }
    // Turning off minimum interactive enforcement stops Material3 from enlarging the touch target
    // beyond the chip's own size. The ripple takes its color from the chip ripple token.
    CompositionLocalProvider(LocalRippleTheme provides HawkinsRippleTheme(hawkinsRipple), LocalMinimumInteractiveComponentEnforcement provides false) {
        // Passing selected to Surface marks the chip's selection state. The shape uses the same
        // corner radius as the border in ChipContent, so the two line up.
        Surface(selected = selected, onClick = onClick, modifier = chipModifier, shape = RoundedCornerShape(cornerRadius), color = backgroundColor) {
            ChipContent(type, borderColor, cornerRadius, selected, iconOnly, size, icon, label, foregroundColor)
        }
    }
}
