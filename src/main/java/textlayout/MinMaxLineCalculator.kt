/*
 * Raises the minimum height of layout constraints so text reserves room for a requested number of
 * lines. computeHeight measures placeholder text once with the resolved style. It caches the
 * height of one line and the extra height each further line adds, then derives the minimum height
 * from them. obtain reuses the caller's calculator or a single shared one when direction, style,
 * density and font resolver match; otherwise it builds and stores a new one, so the cached
 * measurements survive across calls.
 */
package textlayout

import androidx.compose.ui.text.Paragraph as layoutParagraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults as resolveStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Constraints as constraintsOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class MinMaxLineCalculator private constructor(
    val layoutDirection: LayoutDirection,
    val inputTextStyle: TextStyle,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver
) {
    private val resolvedStyle: TextStyle

    init {
        resolvedStyle = resolveStyle(inputTextStyle, layoutDirection)
    }

    /**
     * NaN marks the cache as unmeasured; both values are set together on the first computeHeight
     * call and kept for the life of the instance.
     */
    private var lineHeightDelta: Float = Float.NaN
    private var singleLineHeight: Float = Float.NaN

    fun computeHeight(inConstraints: Constraints, minLines: Int): Constraints {
        var singleLineHeight = this.singleLineHeight
        var lineHeightDelta = this.lineHeightDelta

        if (singleLineHeight.isNaN() || lineHeightDelta.isNaN()) {
            // measure one and two lines of placeholder text once and cache the line heights
            singleLineHeight = layoutParagraph(
                PlaceholderText.repeatedText,
                resolvedStyle,
                constraintsOf(),
                density,
                fontFamilyResolver,
                maxLines = 1,
                ellipsis = false
            ).height

            // Constraints() leaves width unbounded, so each placeholder line stays on one line,
            // and the two-line height minus the one-line height gives the height each extra line
            // adds.
            lineHeightDelta = layoutParagraph(
                PlaceholderText.doubleLineText,
                resolvedStyle,
                constraintsOf(),
                density,
                fontFamilyResolver,
                maxLines = 2,
                ellipsis = false
            ).height - singleLineHeight

            this.singleLineHeight = singleLineHeight
            this.lineHeightDelta = lineHeightDelta
        }

        // For example, a single line of 20 and a two-line height of 44 give a delta of 24, so
        // minLines 3 yields 20 + 24 * 2 = 68, capped at maxHeight so minHeight never exceeds it.
        // minLines 0 yields -4, which is raised to 0.
        val minHeight = if (minLines == 1) {
            // a single line keeps the incoming minimum height
            inConstraints.minHeight
        } else {
            (singleLineHeight + (lineHeightDelta * (minLines - 1)))
                .roundToInt()
                .coerceAtLeast(0)
                .coerceAtMost(inConstraints.maxHeight)
        }

        return constraintsOf(
            inConstraints.minWidth,
            inConstraints.maxWidth,
            minHeight,
            inConstraints.maxHeight
        )
    }

    companion object {
        /**
         * One shared slot: each miss in obtain replaces it, so only the most recently built
         * calculator is kept here.
         */
        private var instance: MinMaxLineCalculator? = null

        fun obtain(
            minMaxUtil: MinMaxLineCalculator?,
            layoutDirection: LayoutDirection,
            paramStyle: TextStyle,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver
        ): MinMaxLineCalculator {
            // Reuse requires equal layout direction and style, the same density value, and the
            // very same resolver object by identity.
            if (minMaxUtil != null) {
                if (
                    layoutDirection == minMaxUtil.layoutDirection &&
                    paramStyle == minMaxUtil.inputTextStyle &&
                    density.density == minMaxUtil.density.density &&
                    fontFamilyResolver === minMaxUtil.fontFamilyResolver
                ) {
                    return minMaxUtil
                }
            }
            val instance = this.instance
            if (instance != null) {
                if (
                    layoutDirection == instance.layoutDirection &&
                    paramStyle == instance.inputTextStyle &&
                    density.density == instance.density.density &&
                    fontFamilyResolver === instance.fontFamilyResolver
                ) {
                    return instance
                }
            }
            // The private constructor makes obtain the only way to create an instance.
            val newInstance = MinMaxLineCalculator(
                layoutDirection,
                resolveStyle(paramStyle, layoutDirection),
                density,
                fontFamilyResolver
            )
            this.instance = newInstance
            return newInstance
        }
    }
}
