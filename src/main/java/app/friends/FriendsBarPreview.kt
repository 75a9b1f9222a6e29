/*
 * Renders TitledAppBar titled "Friends" with an EmptyUiEventHandler; isVisible is true, so the
 * back-to-game action appears as well.
 */
package app.friends

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

object FriendsBarPreview {
    @Composable
    fun composeFriendsBar(theme: Theme) {
        TitledAppBar(
            "Friends",
            EmptyUiEventHandler(),
            isVisible = true,
        )
    }
}
