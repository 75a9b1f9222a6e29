package app.ripple

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Ripple implementation using one [RippleInstance] per press interaction.
 *
 * @param bounded If true, ripples start from the press position.
 * @param radius Defines the ripple radius: if [Dp.Unspecified] the ripple radius will be calculated
 * based on the size of the target layout, otherwise a fixed [Dp] value will be used.
 * @param color Ripple color
 * @param rippleAlpha [RippleAlphaState] used for ripple colors.
 */
internal class StateRipple(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: State<Color>,
    private val rippleAlpha: State<RippleAlphaState>
) : RippleModifierNode(
    bounded = bounded,
    rippleAlpha = rippleAlpha
), RememberObserver {
    /**
     * Snapshot state map, so adding or removing a ripple triggers a redraw. It is keyed by press
     * so onExit can find its ripple.
     */
    private val ripples = mutableStateMapOf<PressInteraction.Press, RippleInstance>()

    /**
     * Clearing drops all ripples. A later remove from a still-running animation on a missing key
     * does nothing.
     */
    override fun onForgotten() {
        ripples.clear()
    }

    override fun onAbandoned() {
        ripples.clear()
    }

    override fun draw(drawScope: ContentDrawScope) {
        val currentColor = color.value
        drawScope.drawContent()
        drawStateLayer(drawScope, radius, currentColor)
        drawRipples(drawScope, currentColor)
    }

    override fun onRemembered() {}

    override fun onEnter(interaction: PressInteraction.Press, scope: CoroutineScope) {
        // Finish existing ripples
        ripples.forEach { (_, ripple) -> ripple.finish() }

        // Add a new ripple
        val ripple = RippleInstance(if (bounded) interaction.pressPosition else null, radius, bounded)
        // Earlier ripples are only finished, not removed. Each leaves the map when its own
        // animation ends.
        ripples[interaction] = ripple

        // Launch an animation for this ripple
        scope.launch {
            // The finally block removes the entry even if the scope is cancelled mid-animation.
            try {
                ripple.animate()
            } finally {
                ripples.remove(interaction)
            }
        }
    }

    override fun onExit(interaction: PressInteraction.Press) {
        ripples[interaction]?.finish()
    }

    private fun drawRipples(drawScope: DrawScope, color: Color) {
        ripples.forEach { (_, ripple) ->
            val alpha = rippleAlpha.value.pressedAlpha
            // Zero alpha skips drawing altogether. A nonzero alpha replaces the colour's own alpha
            // rather than multiplying it.
            if (alpha != 0f) {
                ripple.draw(
                    drawScope,
                    color.copy(alpha = alpha)
                )
            }
        }
    }
}
