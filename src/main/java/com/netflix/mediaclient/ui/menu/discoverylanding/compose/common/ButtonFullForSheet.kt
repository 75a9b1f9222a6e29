package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ThemeDefaults
import fonts.ColorTokens.resolveColor as colorResolve
import app.icon.renderIconWithTheme
import app.icon.IconSize
import hawkins.text.renderColoredText as HawkinsText
import app.tokens.TextColorStyle

@Composable
fun ButtonFullForSheet(
    text: String,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeDefaults.theme.current,
    onClick: () -> Unit = ::noOp,
    ) {
    CompositionLocalProvider(
        LocalRippleTheme provides rippleTheme(
            theme,
            Token.Color.ButtonSurfaceTertiaryRipple
        ),
    ) {
        Card(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().semantics { role = Role.Button },
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResolve(
                    theme,
                    Token.Color.ButtonSurfaceTertiary
                )
            ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                renderIconWithTheme(
                    icon = icon,
                    contentDescription = null,
                    theme = theme,
                    iconSize = IconSize.Standard,
                    iconColor = Token.Color.ButtonForegroundTertiary
                )
                Spacer(modifier = Modifier.width(12.dp))
                HawkinsText(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Token.Color.ButtonForegroundTertiary,
                    theme = theme,
                    style = TextColorStyle.LabelLarge,
                    maxLines = 3,
                )
            }
        }
    }
}

private fun noOp() = Unit

// Ripple theme whose color is resolved from the given theme token
fun rippleTheme(theme: Theme, color: Token.Color): RippleTheme =
    object : RippleTheme {
        private val themeColor = colorResolve(theme, color)
        @Composable
        override fun defaultColor(): Color = themeColor.copy(alpha = 1f)

        @Composable
        override fun rippleAlpha(): RippleAlpha {
            return RippleAlpha(
                draggedAlpha = 0.16f,
                focusedAlpha = themeColor.alpha,
                hoveredAlpha = 0.08f,
                pressedAlpha = themeColor.alpha,
            )
        }
    }

private val sampleText = AboutGameKt.Qp("")
private val longSampleText = AboutGameKt.Qp("")

@Preview("ButtonFullForSheet Light", group = "ButtonFullForSheet")
@Composable
fun ButtonFullForSheetLightPreview() {
    ButtonFullForSheetPreview(Theme.Light, sampleText)
}

@Preview("ButtonFullForSheet Dark", group = "ButtonFullForSheet")
@Composable
fun ButtonFullForSheetDarkPreview() {
    ButtonFullForSheetPreview(Theme.Dark, sampleText)
}

@Preview("ButtonFullForSheet Long Text Dark", group = "ButtonFullForSheet")
@Composable
fun ButtonFullForSheetLongTextDarkPreview() {
    ButtonFullForSheetPreview(Theme.Dark, longSampleText)
}

@Composable
fun ButtonFullForSheetPreview(theme: Theme, text: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(colorResolve(theme, Token.Color.SurfaceMid)),
    ) {
        ButtonFullForSheet(
            text,
            HawkinsIcon.Checkmark,
            theme = theme,
        )
    }
}
