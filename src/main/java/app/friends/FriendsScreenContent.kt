/*
 * Lays out a friends screen header: a transparent top bar with a back button, an optional large
 * title and a full-width row of pager tabs. The back button hands a NavigationBack event to the
 * supplied UiEventHandler, so the actual navigation is up to that handler. The tabs are built from
 * the given PagerState and the item titles.
 */
package app.friends

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pager.PagerTabs
import app.tokens.TextColorStyle
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import hawkins.text.renderColoredText as renderColoredInternal
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.graphics.Color

class FriendsScreenContent(
        val title: String?,
        val listState : PagerState,
        val items: List<String>,
        val eventHandler : UiEventHandler) {

    /**
     * A nested class rather than an inner one, so it holds its own handler reference instead of
     * reading the outer screen's.
     */
    class BackButton(val eventHandler: UiEventHandler) {
        private fun navigateBack(uiEventHandler: UiEventHandler) {
            uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack)
        }

        @Composable
        fun renderBackButton() {
            IconButton(
                onClick = { navigateBack(eventHandler) },
                content = { BackArrowIcon.Content() },
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderContent() {
        // With an empty title slot and a transparent container, the bar shows only the back button
        // over the content behind it.
        TopAppBar(
            title = {},
            navigationIcon = { BackButton(eventHandler).renderBackButton() },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent
            )
        )

        // A null title draws no text, but an empty string still goes to the text renderer.
        title?.let {
            renderColoredInternal(text = it, style = TextColorStyle.TitleLarge)
            }

        // Each entry in items becomes one tab title, and the row gets 12 dp of padding on all four
        // sides.
        PagerTabs(pagerState = listState, tabTitles = items, modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp))
        }
    }
