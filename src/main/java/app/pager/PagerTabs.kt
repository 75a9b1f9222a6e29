/*
 * Renders one equal-width selectable chip per tab title in a row. Tapping a chip animates the
 * pager to that chip's index, and the chip whose index equals the pager's current page is shown
 * selected.
 */
package app.pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chip.ChipType
import app.chip.SelectableChip
import androidx.compose.foundation.pager.PagerState as PagerState2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launching here lets the suspending page animation start from a non-suspending click callback.
 */
private fun CoroutineScope.scrollToPage(pagerState: PagerState2, page: Int) {
    launch {
        pagerState.animateScrollToPage(page)
    }
}

@Composable
fun PagerTabs(
    pagerState: PagerState2,
    tabTitles: List<String>,
    modifier: Modifier = Modifier,
) {
    // The scope is tied to this composable, so any running page animation is cancelled when it
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The title order must follow the page order, because each chip's list index is used as
        // its page number.
        tabTitles.forEachIndexed { index, item ->
            SelectableChip(
                onClick = { coroutineScope.scrollToPage(pagerState, index) },
                modifier = Modifier
                    .weight(1f),
                type = ChipType.Filled,
                selected = pagerState.currentPage == index,
                label = item
            )
        }
    }
}
