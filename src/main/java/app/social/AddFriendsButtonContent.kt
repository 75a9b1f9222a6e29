package app.social

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose2.ButtonSize
import app.compose2.ButtonType
import app.compose2.StyledButtonWithIcon
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.social.actions.OnAddFriendsClick
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold

/**
 * Content class for rendering the Add Friends button.
 *
 * @param handler UiEventHandler to dispatch Add Friends actions
 */
internal class AddFriendsButtonContent(private val handler: UiEventHandler) {
    /**
     * Dispatches the Add Friends action to the event handler.
     */
    private fun dispatchAddFriends(handler: UiEventHandler) {
        handler.onUiEvent(OnAddFriendsClick)
    }

    /**
     * Renders the Add Friends button in a BoxWithConstraintsScope context.
     *
     * The vertical padding depends on whether the width exceeds the threshold.
     */
    @Composable
    public fun BoxWithConstraintsScope.renderAddFriendsButton() {
        val isOverThreshold = overWidthThreshold()

        // Vertical padding depends on the available width
        val paddingStart = if (isOverThreshold) 10.dp else 20.dp
        val buttonModifier = Modifier
            .fillMaxWidth()
            .padding(vertical = paddingStart)

        StyledButtonWithIcon(
            modifier = buttonModifier,
            size = ButtonSize.Large,
            type = ButtonType.Primary,
            iconBefore = HawkinsIcon.AddFriends,
            text = "Add Friends",
            onClick = { dispatchAddFriends(handler) },
        )
    }
}
