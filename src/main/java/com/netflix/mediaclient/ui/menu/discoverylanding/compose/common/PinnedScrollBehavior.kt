/*
 * Provides a top app bar scroll behaviour that never collapses the bar. Its nested scroll
 * connection only records in the shared state's contentOffset how far the content has scrolled. It
 * always reports zero consumption. isPinned is always true, and no fling or snap animation is
 * supplied.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

internal class PinnedScrollBehavior(
    override val state: TopAppBarState,
    override val overlapToolbarElements: Boolean,
    /**
     * A value that indicates whether or not this scroll behavior can scroll.
     */
    val canScroll: () -> Boolean = { true }
) : TopAppBarScrollBehavior {
    override val isPinned: Boolean = true
    override var nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            // When canScroll returns false, contentOffset is left unchanged.
            if (!canScroll()) return Offset.Zero


            // Scrolling behavior:
            // - Never collapses
            when {
                // Pull down: reset content offset
                consumed.y == 0f && available.y > 0f -> {
                    // Nothing was consumed while scroll is still available downward, so the
                    // content is already at its top. The offset is reset, for example from -300 to
                    // 0.
                    state.contentOffset = 0f
                }

                // Otherwise: accumulate consumed scroll
                else -> {
                    // Offsets add up. Consumed values of -40 and then -60 give -100, and scrolling
                    // back by +100 returns the offset to 0.
                    state.contentOffset += consumed.y
                }
            }

            // Returning zero leaves all remaining scroll to the parents, so the bar takes none of
            // it.
            return Offset.Zero
        }
    }

    // Both specs are null, so the bar neither settles after a fling nor snaps.
    override val flingAnimationSpec: DecayAnimationSpec<Float>? get() = null
    override val snapAnimationSpec: AnimationSpec<Float>? get() = null

}
