/*
 * Shows an always-visible ScrimAppBar that holds the Friends title bar.
 */
package app.friends

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme

object ThemeSwitchContent {

    @Composable
    fun Content(theme: Theme) {
        ScrimAppBar(
            isVisible = true,
            onBarHeightChanged = ::noOpIntHandler,
            appBar = { FriendsTitleContent.Content() }
        )
    }

    /**
     * Matches the (Int) -> Unit callback shape, so a function reference can be passed.
     */
    private fun noOpIntHandler(value: Int) = Unit
}
