/*
 * Keeps a pager's current page, settled page and scroll offset as Compose int state. It also holds
 * a nearest-range tracker that receives each new page. scrollTo validates the index, moves the
 * current page, tracker and offset, and then marks the page settled and clears the pending event.
 * setCurrentPage changes only the current page.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.controls.layout

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import com.unity3d.player.UnityPlayerActivity
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState

internal class PagerState(
    initialPage: Int,
    initialScrollOffset: Int
) {
    private val _currentPage: MutableIntState = mutableIntStateOf(initialPage)
    private val _settledPage: MutableIntState = mutableIntStateOf(initialPage)
    private val _scrollOffset: MutableIntState = mutableIntStateOf(initialScrollOffset)
    private var pendingEvent: Any? = null
    val settledPage: Int
        get() = _settledPage.intValue

    val snapController: LazyLayoutNearestRangeState = LazyLayoutNearestRangeState(initialPage, 30, 100)

    fun scrollTo(index: Int, scrollOffset: Int) {
        updatePosition(index, scrollOffset)
        // The settled page is set after updatePosition, so a rejected index leaves it unchanged.
        _settledPage.intValue = index
        pendingEvent = null
    }

    fun setCurrentPage(page: Int) {
        _currentPage.intValue = page
    }

    private fun updateScrollOffset(offset: Int) {
        _scrollOffset.intValue = offset
    }

    private fun updatePosition(
        index: Int,
        scrollOffset: Int
    ) {
        // The Int is compared with 0f, so a negative index throws IllegalArgumentException before
        // any state changes.
        require(index >= 0f) {
            UnityPlayerActivity.adjustValue("271E09041641140D1D1B1C09410C04470B1D005D03040900130C040B5045") + index + ")"
        }
        setCurrentPage(index)
        snapController.update(index)
        updateScrollOffset(scrollOffset)
    }
}
