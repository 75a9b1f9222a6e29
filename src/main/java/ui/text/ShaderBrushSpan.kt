@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.text

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.platform.setAlpha

/**
 * A [CharacterStyle] that specifies a [ShaderBrush] to draw text with.
 * @param shaderBrush A [ShaderBrush] shaderBrush to apply to the text as it is drawn
 */
internal class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float
) :
    CharacterStyle(), UpdateAppearance {
    // The [Size] the [ShaderBrush] should be sized to when drawn
    private var size: Size = Size.Unspecified

    // Represents a previously created [Shader] and the size it was created with. If the current
    // size in the draw pass is the same, then reuse it.
    private var cachedShader: Pair<Size, Shader>? = null

    /**
     * Set the size the [ShaderBrush] should be drawn with.
     */
    fun setSize(size: Size) {
        // The new size takes effect at the next updateDrawState, where it is compared with the
        // cached shader's size.
        this.size = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // The alpha is handled before the size check, so it is still applied while the size is
        // unspecified.
        textPaint.setAlpha(alpha)
        if (size == Size.Unspecified) {
            // No shader can be created without a known size.
            return
        }

        val cached = cachedShader
        // A shader is reused only when the cached size equals the current size. Any size change
        // creates a new one.
        val shader = if (cached != null && cached.first == size) {
            cached.second
        } else {
            shaderBrush.createShader(size)
        }
        textPaint.shader = shader
        // The cache is rewritten on every draw, so it always holds the last size drawn.
        cachedShader = size to shader
    }
}
