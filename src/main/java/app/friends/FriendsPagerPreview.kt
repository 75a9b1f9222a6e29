/*
 * Renders PagerAppBar with a two-page pager state, one tab title per page and the scrim at its
 * visible alpha.
 */
package app.friends

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

object FriendsPagerPreview {
    @Composable
    fun composeFriendsPager(theme: Theme) {
        PagerAppBar(
            isVisible = true,
            uiEventHandler = EmptyUiEventHandler(),
            pagerState = rememberPagerState { 2 },
            titles = listOf("Friends List", "Friends List2"),
            title = "Friends",
            appBarHeight = {},
        )
    }
}
