/*
 * Gives float animations the same 150 ms tween as the color spec, so paired values finish
 * together.
 */
package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object FloatTransitionSpec {
    @Composable
    fun createFloatSpec(segment: Transition.Segment<StringResolver>): FiniteAnimationSpec<Float> {
        // Easing is left at the tween default.
        return tween(
            durationMillis = 150,
        )
    }
}
