/*
 * Gives color animations a fixed 150 ms tween, so color changes within a transition finish
 * quickly.
 */
package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ColorTransitionSpec {
    @Composable
    fun createColorSpec(segment: Transition.Segment<StringResolver>): FiniteAnimationSpec<Color> {
        // No easing is passed, so the tween uses its default easing.
        return tween(
            durationMillis = 150,
        )
    }
}
