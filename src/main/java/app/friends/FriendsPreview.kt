package app.friends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

object FriendsPreview {
    private fun ignoreIndex(index: Int) {
        // Do nothing
    }

    @Composable
    fun renderFriendsPreview(theme: Theme) {
        val eventHandler = EmptyUiEventHandler()
        // Enabled counterpart of the themed preview with a literal title; bar heights reach
        // ignoreIndex and are dropped.
        NavigableAppBar(isVisible = true, uiEventHandler = eventHandler, onBarHeightChanged = remember { { ignoreIndex(it) } }, title = "Friends")
    }

}
