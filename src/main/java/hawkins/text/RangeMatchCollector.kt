package hawkins.text

import c2.d0_2
import g1.f_2
import kotlin.ranges.IntRange
import q0.f1_2
import r1.k0_2
import x.z_2

object RangeMatchCollector {
    private fun emitMatchingRange(
        textState: f1_2<d0_2?>,
        ranges: List<Pair<IntRange, String>>,
        onMatch: (String) -> Unit,
        event: f_2,
    ) {
        // Events that arrive while textState holds null are ignored.
        val measureScope = textState.value ?: return
        val positionOffset = measureScope.w(event.x())
        // Only the first range containing the offset fires, so overlaps resolve by list order; no
        // match calls nothing.
        ranges.firstOrNull { it.first.contains(positionOffset) }?.let { match ->
            onMatch(match.second)
        }
    }

    suspend fun k0_2.collectRanges(
        textState: f1_2<d0_2?>,
        ranges: List<Pair<IntRange, String>>,
        onMatch: (String) -> Unit,
    ) {
        z_2.j(this) { event ->
            emitMatchingRange(textState, ranges, onMatch, event)
        }
    }
}
