/*
 * Draws a text button that can show a small centered progress dot over itself while loading.
 * showButton stacks the styled button and LoadingProgress in one Box, so the indicator overlays
 * the button instead of replacing it. The same loading flag drives both the button's alpha and
 * whether the indicator is composed.
 */
package app.friends.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose2.ButtonSize
import app.compose2.ButtonType
import app.compose2.StyledTextButton
import ui.hawkins.DotColor
import ui.hawkins.ThemedColorDot

@Composable
fun showButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // The button stays in place but is hidden while the progress indicator shows
    val btnModifier = Modifier.alpha(if (loading) 0f else 1f)

    // The caller's modifier goes on the Box, not the button, so sizing and placement apply to the
    // whole stack while the button gets only the alpha.
    Box(modifier = modifier) {
        StyledTextButton(
            type = variant,
            text = text,
            onClick = onClick,
            modifier = btnModifier,
            size = size,
            enabled = enabled,
        )
        // Drawn after the button so it sits on top; the Box still takes the button's size because
        // the hidden button keeps its layout space.
        if (loading) LoadingProgress()
    }
}

/**
 * BoxScope is required for align(Center); padding comes after clip, so the 32dp circle leaves 32 -
 * 2*6 = 20dp for the dot inside it.
 */
@Composable
fun BoxScope.LoadingProgress() {
    ThemedColorDot(
        modifier = Modifier
            .align(Alignment.Center)
            .size(32.dp)
            .clip(CircleShape)
            .padding(6.dp),
        colorType = DotColor.Standard,
        size = 2.dp,
    )
}
