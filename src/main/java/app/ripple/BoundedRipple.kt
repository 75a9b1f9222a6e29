package app.ripple

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Ripple implementation using a [RippleAnimation] obtained from a [RippleContainer].
 *
 * @param bounded Whether the ripple is bounded.
 * @param radius Defines the ripple radius: if [Dp.Unspecified] the ripple radius will be calculated
 * based on the size of the target layout, otherwise a fixed [Dp] value will be used.
 * @param color Ripple color
 * @param rippleAlpha [RippleAlphaState] used for ripple colors.
 */
internal class BoundedRipple(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: State<Color>,
    private val rippleAlpha: State<RippleAlphaState>,
    private val rippleContainer: RippleContainer
) : RippleModifierNode(
    bounded = bounded,
    rippleAlpha = rippleAlpha
), RememberObserver {

    /**
     * Held in snapshot state, so setting or clearing the animation invalidates draw.
     */
    private var rippleAnimation by mutableStateOf<RippleAnimation?>(
        null
    )
    /**
     * Flipping visible changes state that draw reads, so each callback from the animation forces a
     * redraw.
     */
    private val invalidateCallback: () -> Unit = {
        visible = !visible
    }

    private var size = Size.Zero
    /**
     * Stays -1 and size stays Size.Zero until the first draw. A press before then passes those
     * values to addRipple.
     */
    private var radiusPx = -1
    private var visible by mutableStateOf(
        true
    )

    /**
     * Hands this node's animation back to the container when the node is forgotten or abandoned.
     */
    private fun dispose() {
        rippleContainer.disposeRippleIfNeeded(this)
    }

    override fun onForgotten() {
        dispose()
    }

    override fun onAbandoned() {
        dispose()
    }

    override fun draw(drawScope: ContentDrawScope) {
        size = drawScope.size
        // NaN marks Dp.Unspecified, so the radius is derived from the layout size. Otherwise the
        // fixed Dp is converted to pixels, e.g. 20.dp at density 2 gives 40.
        radiusPx = if (radius.value.isNaN()) {
            rippleEndRadius(drawScope, bounded, drawScope.size).roundToInt()
        } else {
            with(drawScope) { radius.roundToPx() }
        }

        val currentColor = color.value
        val currentAlpha = rippleAlpha.value.pressedAlpha

        // Content is drawn first, then the state layer, then the ripple, so the ripple paints on
        // top.
        drawScope.drawContent()
        drawStateLayer(drawScope, radius, currentColor)

        val drawContext = drawScope.drawContext
        val canvas = drawContext.canvas
        // Read so that invalidateCallback causes a redraw
        visible
        // Properties are refreshed on every frame, so size, colour or alpha changes reach a
        // running ripple.
        rippleAnimation?.run {
            updateRippleProperties(
                drawScope.size,
                radiusPx,
                currentColor,
                currentAlpha
            )
            draw(canvas.nativeCanvas)
        }
    }

    override fun onRemembered() {}

    override fun onEnter(interaction: PressInteraction.Press, scope: CoroutineScope) {
        // size and radiusPx are the values captured by the most recent draw.
        val rippleAnimation = rippleContainer.getRippleAnimation(this)
        rippleAnimation.addRipple(
            interaction,
            bounded,
            size,
            radiusPx,
            color.value,
            rippleAlpha.value.pressedAlpha,
            invalidateCallback
        )
        this.rippleAnimation = rippleAnimation
    }

    override fun onExit(interaction: PressInteraction.Press) {
        rippleAnimation?.removeRipple()
    }

    /**
     * Clears the current ripple animation.
     */
    fun clearRippleAnimation() {
        rippleAnimation = null
    }
}
