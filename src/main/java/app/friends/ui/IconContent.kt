/*
 * Draws an icon centered inside a 24dp circular backdrop filled with a themed gray.
 */
package app.friends.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icon.renderIcon as drawIcon
import app.icon.IconSize
import fonts.ColorTokens
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

@Composable
fun renderIcon(icon: HawkinsIcon) {
    // The circle is drawn as a background only, not as a clip, so the icon itself is not cut to
    // the circle shape.
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(
                color = ColorTokens.resolveColorInComposition(Token.Color.GrayT40),
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        drawIcon(
            icon = icon,
            contentDescription = null,
            iconSize = IconSize.Small,
        )
    }
}
