package app.social

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.compose.EmptyStateAvatars
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.social.actions.OnAddFriendsClick
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * Content class for rendering the action button of the friends list.
 *
 * @param handler UiEventHandler to dispatch the Add Friends action
 */
internal class ActionButtonContent(private val handler: UiEventHandler) {
    /**
     * Dispatches the Add Friends action to the event handler.
     */
    private fun dispatchAction(handler: UiEventHandler) {
        handler.onUiEvent(OnAddFriendsClick)
    }

    /**
     * Renders the action button in a BoxWithConstraintsScope context.
     */
    @Composable
    public fun BoxWithConstraintsScope.renderActionButton() {
        // Align within the box and pad horizontally
        val modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(horizontal = 12.dp)

        EmptyStateAvatars(modifier) {
            dispatchAction(handler)
        }
    }
}
