/*
 * Draws a themed checkmark whose rotation animates once, written as an AnimatedVisibilityScope
 * extension so callers need that scope as receiver.
 */
package app.cards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import app.icon.renderIconWithTheme
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

// Shows a success icon that rotates from -90 to 0 degrees when it appears
internal object SuccessIconContent {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // remember keeps the Animatable across recompositions, so the angle is not reset each
        // frame.
        val rotation = remember { Animatable(-90f) }
        // Keyed on Unit, the animation runs once per entry into composition, restarting from -90
        // after re-entry.
        LaunchedEffect(Unit) {
            rotation.animateTo(0f, defaultSlider)
        }
        // Reading rotation.value here recomposes each frame with the current angle.
        renderIconWithTheme(
            icon = HawkinsIcon.Checkmark,
            contentDescription = "Success",
            iconModifier = Modifier.rotate(rotation.value),
            iconColor = Token.Color.SurfaceSystemSuccess,
        )
    }
}
