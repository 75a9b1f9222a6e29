/*
 * Applies a Compose DrawStyle to an Android TextPaint each time the span is drawn. Fill makes the
 * paint draw filled glyphs. Stroke makes it draw outlined glyphs and copies the width, miter
 * limit, join, cap and path effect. The two private helpers map Compose cap and join values to
 * their Paint enums.
 */
package ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * A [CharacterStyle] that specifies a [DrawStyle] to draw text with.
 */
internal class DrawStyleSpan(private val drawStyle: DrawStyle) : CharacterStyle(),
    UpdateAppearance {
    /**
     * Any cap that matches none of the three known values falls back to BUTT.
     */
    private fun toStrokeCap(cap: StrokeCap): Paint.Cap {
        return when {
            cap == StrokeCap.Butt -> Paint.Cap.BUTT
            cap == StrokeCap.Round -> Paint.Cap.ROUND
            cap == StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    /**
     * Any join that matches none of the three known values falls back to MITER.
     */
    private fun toStrokeJoin(join: StrokeJoin): Paint.Join {
        return when {
            join == StrokeJoin.Miter -> Paint.Join.MITER
            join == StrokeJoin.Round -> Paint.Join.ROUND
            join == StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }

    override fun updateDrawState(textPaint: TextPaint?) {
        val style = drawStyle
        // A null paint is left as it is.
        if (textPaint != null) {
            when (style) {
                Fill -> {
                    textPaint.style = Paint.Style.FILL
                }

                is Stroke -> {
                    textPaint.style = Paint.Style.STROKE
                    // The stroke width is in pixels, which is the unit Paint expects.
                    textPaint.strokeWidth = style.width
                    textPaint.strokeMiter = style.miter
                    textPaint.strokeJoin = toStrokeJoin(style.join)
                    textPaint.strokeCap = toStrokeCap(style.cap)
                    // A null pathEffect clears any effect already set on the paint.
                    textPaint.pathEffect = style.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
