/*
 * Computes min and max intrinsic widths and heights by running an ordinary measure block against a
 * wrapping measurable. Each public function wraps the IntrinsicMeasureScope in a
 * MeasureScopeAdapter. It wraps the IntrinsicMeasurable in an IntrinsicWrapper fixed to one
 * min/max and width/height mode, and passes constraints that carry only the given cross-axis size.
 * When the block measures the wrapper, it gets a FixedSizePlaceable sized from the matching
 * intrinsic query. The function then returns one side of the block's MeasureResult.
 */
package ui.layout

import androidx.compose.ui.graphics.GraphicsLayerScope
import measure.AlignmentLine
import measure.IntrinsicMeasurable
import measure.IntrinsicMeasureScope
import measure.Measurable
import measure.MeasureResult
import measure.MeasureScope
import measure.MeasureScopeAdapter
import measure.Placeable
import unit.Constraints
import unit.IntOffset
import unit.IntSize

object IntrinsicMeasureHelper {
    /**
     * The block decides the result; the helper only reads the width or height of what it returns.
     */
    fun interface MeasureBlock {
        fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult
    }

    /**
     * Example: width 100 gives Constraints(maxWidth = 100). If the block measures the wrapper with
     * those constraints, it gets a placeable of 100 by maxIntrinsicHeight(100). The result's
     * height is returned, so a block that adds 8 pixels of padding yields that height plus 8.
     */
    fun maxIntrinsicHeight(
        measureBlock: MeasureBlock,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        width: Int,
    ): Int =
        measureBlock
            .measure(
                MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection),
                IntrinsicWrapper(
                    intrinsicMeasurable,
                    IntrinsicMinMax.Max,
                    IntrinsicWidthHeight.Height,
                ),
                Constraints(maxWidth = width),
            )
            .height

    /**
     * Mirrors maxIntrinsicHeight: height becomes maxHeight and the result's width is returned.
     */
    fun maxIntrinsicWidth(
        measureBlock: MeasureBlock,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        height: Int,
    ): Int =
        measureBlock
            .measure(
                MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection),
                IntrinsicWrapper(
                    intrinsicMeasurable,
                    IntrinsicMinMax.Max,
                    IntrinsicWidthHeight.Width,
                ),
                Constraints(maxHeight = height),
            )
            .width

    /**
     * Same as maxIntrinsicHeight, but the wrapper answers with minIntrinsicHeight.
     */
    fun minIntrinsicHeight(
        measureBlock: MeasureBlock,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        width: Int,
    ): Int =
        measureBlock
            .measure(
                MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection),
                IntrinsicWrapper(
                    intrinsicMeasurable,
                    IntrinsicMinMax.Min,
                    IntrinsicWidthHeight.Height,
                ),
                Constraints(maxWidth = width),
            )
            .height

    /**
     * Same as maxIntrinsicWidth, but the wrapper answers with minIntrinsicWidth.
     */
    fun minIntrinsicWidth(
        measureBlock: MeasureBlock,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        height: Int,
    ): Int =
        measureBlock
            .measure(
                MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection),
                IntrinsicWrapper(
                    intrinsicMeasurable,
                    IntrinsicMinMax.Min,
                    IntrinsicWidthHeight.Width,
                ),
                Constraints(maxHeight = height),
            )
            .width

    private enum class IntrinsicMinMax {
        Min,
        Max,
    }

    private enum class IntrinsicWidthHeight {
        Width,
        Height,
    }

    /**
     * Wraps an [IntrinsicMeasurable] in a [Measurable] whose measured size takes one side from an
     * intrinsic measurement and the other side from the matching max constraint.
     *
     * @param minMax whether the [IntrinsicMinMax.Min] or [IntrinsicMinMax.Max] intrinsic is used
     * @param widthHeight whether the [IntrinsicWidthHeight.Width] or
     *   [IntrinsicWidthHeight.Height] is the intrinsic side
     */
    private class IntrinsicWrapper(
        private val measurable: IntrinsicMeasurable,
        private val minMax: IntrinsicMinMax,
        private val widthHeight: IntrinsicWidthHeight,
    ) : Measurable {
        /**
         * Parent data and the four intrinsic queries pass straight through, so the block sees the
         * wrapped measurable's own answers.
         */
        override val parentData: Any?
            get() = measurable.parentData

        override fun minIntrinsicWidth(height: Int): Int = measurable.minIntrinsicWidth(height)

        override fun maxIntrinsicWidth(height: Int): Int = measurable.maxIntrinsicWidth(height)

        override fun minIntrinsicHeight(width: Int): Int = measurable.minIntrinsicHeight(width)

        override fun maxIntrinsicHeight(width: Int): Int = measurable.maxIntrinsicHeight(width)

        /**
         * Reads the cross-axis size from whatever constraints the block passes, not the helper's
         * originals, so a block that shrinks maxHeight before measuring changes the intrinsic
         * query too.
         */
        override fun measure(constraints: Constraints): Placeable {
            return if (widthHeight == IntrinsicWidthHeight.Width) {
                val width =
                    if (minMax == IntrinsicMinMax.Max) {
                        measurable.maxIntrinsicWidth(constraints.maxHeight)
                    } else {
                        measurable.minIntrinsicWidth(constraints.maxHeight)
                    }
                // The cross axis takes maxHeight itself, so the placeable fills the full offered
                // height.
                FixedSizePlaceable(width, constraints.maxHeight)
            } else {
                val height =
                    if (minMax == IntrinsicMinMax.Max) {
                        measurable.maxIntrinsicHeight(constraints.maxWidth)
                    } else {
                        measurable.minIntrinsicHeight(constraints.maxWidth)
                    }
                FixedSizePlaceable(constraints.maxWidth, height)
            }
        }
    }

    /**
     * Carries only a size; nothing is drawn or positioned.
     */
    private class FixedSizePlaceable(
        width: Int,
        height: Int,
    ) : Placeable() {
        /**
         * measuredSize is set in init so the size is ready before the block reads it.
         */
        init {
            measuredSize = IntSize(width, height)
        }

        // No alignment line has a position here.
        override fun get(alignmentLine: AlignmentLine): Int = Int.MIN_VALUE

        /**
         * Placing does nothing, because this placeable only reports a size.
         */
        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {}
    }
}
