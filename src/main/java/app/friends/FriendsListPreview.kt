/*
 * Renders a preview of a paged app bar with two tabs, wired to a handler that ignores every UI
 * event.
 */
package app.friends

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

object FriendsListPreview {
    private fun count(): Int {
        return 2
    }

    private fun ignoreIndex(index: Int) {
        // Do nothing
    }

    @Composable
    fun renderList(theme: Theme) {
        val eventHandler = EmptyUiEventHandler()
        // count supplies 2 pages, one for each of the two tab titles passed below.
        val pagerState = rememberPagerState( pageCount = {
            count()
        })

        // remember keeps one lambda instance across recompositions, and that lambda drops each
        // height value it receives by passing it to ignoreIndex.
        PagerAppBar(false, eventHandler, pagerState,  listOf("Friends List", "Friends List2"), title ="Friends", appBarHeight = remember { { ignoreIndex(it) } } )
    }

}
