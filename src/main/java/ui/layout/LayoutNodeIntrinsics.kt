/*
 * Answers a layout node's intrinsic width and height queries by forwarding them to its current
 * measure policy. Each function passes the node's measureScope and either its children or its
 * lookahead children. setMeasurePolicy must run before any query.
 */
package ui.layout

import measure.MeasurePolicy
import runtime.mutableStateOf

internal class LayoutNodeIntrinsics(private val layoutNode: LayoutNode) {
    private val measurePolicy: MeasurePolicy?
        get() = measurePolicyState.value
    /**
     * Starts null; measurePolicy reads this holder on every call, so a new policy takes effect on
     * the next query.
     */
    private val measurePolicyState = mutableStateOf<MeasurePolicy?>(null)

    /**
     * Throws IllegalStateException with this message when no policy has been set.
     */
    private fun requireMeasurePolicy(): MeasurePolicy =
        checkNotNull(measurePolicy) {
            "Intrinsic size is queried but there is no measure policy in place."
        }

    fun setMeasurePolicy(measurePolicy: MeasurePolicy) {
        measurePolicyState.value = measurePolicy
    }

    /**
     * Example: maxIntrinsicWidth2(50) returns the policy's maxIntrinsicWidth for the children at
     * height 50.
     */
    fun maxIntrinsicWidth2(height: Int): Int =
        requireMeasurePolicy().maxIntrinsicWidth(layoutNode.measureScope, layoutNode.children, height)

    fun minIntrinsicWidth2(height: Int): Int =
        requireMeasurePolicy().minIntrinsicWidth(layoutNode.measureScope, layoutNode.children, height)

    fun maxIntrinsicHeight2(width: Int): Int =
        requireMeasurePolicy().maxIntrinsicHeight(layoutNode.measureScope, layoutNode.children, width)

    fun minIntrinsicHeight2(width: Int): Int =
        requireMeasurePolicy().minIntrinsicHeight(layoutNode.measureScope, layoutNode.children, width)

    /**
     * The lookahead variants differ only in passing lookaheadChildren instead of children.
     */
    fun minIntrinsicWidthLookahead(height: Int): Int =
        requireMeasurePolicy().minIntrinsicWidth(
            layoutNode.measureScope,
            layoutNode.lookaheadChildren,
            height,
        )

    fun maxIntrinsicWidthLookahead(height: Int): Int =
        requireMeasurePolicy().maxIntrinsicWidth(
            layoutNode.measureScope,
            layoutNode.lookaheadChildren,
            height,
        )

    fun minIntrinsicHeightLookahead(width: Int): Int =
        requireMeasurePolicy().minIntrinsicHeight(
            layoutNode.measureScope,
            layoutNode.lookaheadChildren,
            width,
        )

    fun maxIntrinsicHeightLookahead(width: Int): Int =
        requireMeasurePolicy().maxIntrinsicHeight(
            layoutNode.measureScope,
            layoutNode.lookaheadChildren,
            width,
        )
}
