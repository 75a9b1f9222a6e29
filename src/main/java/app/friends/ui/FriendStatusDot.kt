/*
 * Draws a friend's availability indicator. Available gives a filled green circle, NA gives a ring
 * with a 2dp stroke, and Away draws nothing. The colors come from design tokens that are resolved
 * within the current composition. The caller's modifier is passed straight to whichever shape is
 * drawn.
 */
package app.friends.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.Ring
import fonts.ColorTokens

@Composable
public fun friendStatusDot(modifier: Modifier = Modifier, friendStatus: Availability) {
    when (friendStatus) {
        Availability.Available ->
            Circle(
                color = ColorTokens.resolveColorInComposition(Token.Color.Green400),
                modifier = modifier
            )
        Availability.NA ->
            Ring(
                color = ColorTokens.resolveColorInComposition(Token.Color.BorderHighlightDim),
                strokeWidth = 2.dp,
                modifier = modifier
            )
        // Away emits no composable, so the modifier takes no space here.
        Availability.Away -> {}
    }
}
