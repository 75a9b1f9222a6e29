/*
 * Shows a titled app bar reading "Friends", with its UI events sent to an EmptyUiEventHandler.
 */
package app.friends

import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

object FriendsTitleContent {

    @Composable
    fun Content() {
        TitledAppBar(
            title = "Friends",
            uiEventHandler = EmptyUiEventHandler(),
        )
    }
}
