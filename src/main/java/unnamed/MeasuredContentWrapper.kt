/*
 * Records the width of the widest text line into a shared reference. renderContent gives the
 * content a callback, and each text layout the content reports overwrites result.element, which
 * keeps its earlier value until the content calls back.
 */
package unnamed

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import androidx.compose.ui.text.TextLayoutResult

class MeasuredContentWrapper(
    val content: @Composable ((TextLayoutResult) -> Unit) -> Unit,
    val result: Ref.ObjectRef<Int>
) {
    @Composable
    fun renderContent() {
        content { measure -> maxExtent(result, measure) }
    }

    companion object {
        // Largest rounded-up extent over all children; throws if there are none.
        private fun maxExtent(result: Ref.ObjectRef<Int>, measure: TextLayoutResult) {
            // Each line's width is its right edge minus its left, rounded up: left 2.0 and right
            // 10.3 give 9.
            val size = (0 until measure.lineCount).maxOf { i ->
                ceil(
                    (measure.getLineRight(i) - measure.getLineLeft(i)).toDouble()
                ).toFloat().toInt()
            }
            result.element = size
        }
    }
}
