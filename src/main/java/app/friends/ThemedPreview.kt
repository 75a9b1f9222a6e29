package app.friends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.unity3d.player.UnityPlayerActivity

object ThemedPreview {

    @Composable
    fun renderThemedPreview(theme: Theme) {
        val eventHandler = EmptyUiEventHandler()
        // remember keeps a single height callback across recompositions, so the bar is not handed a
        // new callback each time; the heights are ignored.
        NavigableAppBar(isVisible = false, title = UnityPlayerActivity.adjustValue("28020404000514"), uiEventHandler = eventHandler, onBarHeightChanged = remember { { ignoreIndex(it) } } )
    }

    private fun ignoreIndex(index: Int) {
        // Do nothing
    }

}
