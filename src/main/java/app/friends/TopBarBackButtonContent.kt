/*
 * Builds a back button that, when tapped, sends BaseUiEvent.NavigationBack to the handler given at
 * construction.
 */
package app.friends

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

class TopBarBackButtonContent(private val eventHandler: UiEventHandler) {

    private fun navigateBack(handler: UiEventHandler) {
        handler.onUiEvent(BaseUiEvent.NavigationBack)
    }

    @Composable
    fun Content() {
        // The click lambda reads the stored handler on each tap, and the arrow icon is drawn
        // inside IconButton's touch target.
        IconButton(onClick = { navigateBack(eventHandler) }) {
            BackArrowButtonIcon.Content()
        }
    }
}
