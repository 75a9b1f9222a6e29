package app.social

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.OutcomeContent
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.outcome.Outcome
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold

/**
 * Content of the suggested friends list: renders the current outcome of [state]
 * with a vertical padding that depends on the available width.
 *
 * @param handler UiEventHandler for handling UI events
 * @param state ComposeState2<Outcome> holding the outcome to render
 */
internal class SocialListContent(
    val handler: UiEventHandler,
    val state: State<Outcome>,
) {
    @Composable
    fun BoxWithConstraintsScope.render() {
        val isOverWidth = overWidthThreshold()
        val padding = if (isOverWidth) 10.dp else 20.dp

        val modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = padding)
        val currentState = state.value
        OutcomeContent(handler, modifier, currentState)
    }
}
