/*
 * Turns taps on laid-out text into callbacks. collectRanges runs a tap detector, and each tap maps
 * to a character offset and then to the string of the first range that holds it.
 */
package hawkins.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult
import kotlin.ranges.IntRange

object RangeMatchCollector {
    private fun emitMatchingRange(
        textState: State<TextLayoutResult?>,
        ranges: List<Pair<IntRange, String>>,
        onMatch: (String) -> Unit,
        event: Offset,
    ) {
        // Taps that arrive before any layout result is stored are ignored.
        val measureScope = textState.value ?: return
        val positionOffset = measureScope.getOffsetForPosition(event)
        // IntRange ends are inclusive and the first hit wins, so with 0..4 to "a" and 3..8 to "b",
        // a tap on offset 4 reports "a".
        ranges.firstOrNull { it.first.contains(positionOffset) }?.let { match ->
            onMatch(match.second)
        }
    }

    suspend fun PointerInputScope.collectRanges(
        textState: State<TextLayoutResult?>,
        ranges: List<Pair<IntRange, String>>,
        onMatch: (String) -> Unit,
    ) {
        detectTapGestures { event ->
            emitMatchingRange(textState, ranges, onMatch, event)
        }
    }
}
