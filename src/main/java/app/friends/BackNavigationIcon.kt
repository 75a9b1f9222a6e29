/*
 * Wraps the back arrow in a clickable icon button that sends BaseUiEvent.NavigationBack to the
 * handler supplied at construction.
 */
package app.friends

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

class BackNavigationIcon(private val handler: UiEventHandler) {
    /**
     * composeNavIcon always passes the constructor's handler in here.
     */
    private fun onBackClicked(uiEventHandler: UiEventHandler) {
        uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack)
    }

    @Composable
    fun composeNavIcon() {
        IconButton(
            onClick = {
                onBackClicked(handler)
            },
        ) {
            BackArrowButtonIcon.Content()
        }
    }
}
