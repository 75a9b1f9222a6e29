package app.friends

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme

object ThemeSwitchContent {

    @Composable
    fun Content(theme: Theme) {
        AppBars.AnimatedAppBar(
            visible = true,
            title = null,
            onHeightChange = ::noOpIntHandler,
            titleBar = ComposableSingletons.instance.titleBarPreview
        )
    }

    /**
     * This takes an Int so it fits onHeightChange, and it ignores the reported height.
     */
    private fun noOpIntHandler(value: Int) = Unit
}
