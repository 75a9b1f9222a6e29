/*
 * Renders a dropdown of relationship actions whose visibility is driven by a shared MutableState
 * flag. Each entry shows its text and icon, and every entry after the first is preceded by a
 * divider. A click may first call the dismiss callback, then sends the entry's UI event to the
 * handler, and then clears the flag, which closes the menu on the next recomposition.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import app.icon.renderIcon
import app.icon.IconSize
import app.social.actions.PlayerAction
import app.social.sheet.SocialBottomSheetDropdownAction
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.TestTagModifiers
import fonts.ColorTokens
import hawkins.text.renderColoredText

internal class OptionMenuContent(
    private val optionMenuExpanded: MutableState<Boolean>,
    private val actions: List<SocialBottomSheetDropdownAction>,
    private val onDismissClicked: (Boolean, PlayerAction?) -> Unit,
    private val uiEventHandler: UiEventHandler
) {
    /**
     * Closing is only a write of false to the shared flag; nothing else is reset.
     */
    private fun dismissMenu(optionMenuExpanded: MutableState<Boolean>) {
        optionMenuExpanded.value = false
    }

    @Composable
    fun drawOptionMenu() {
        val menuModifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(ColorTokens.resolveColorInComposition(Token.Color.Gray800))
            .border(
                1.dp,
                ColorTokens.resolveColorInComposition(Token.Color.Gray600),
                RoundedCornerShape(8.dp)
            )
        // Reading the value during composition subscribes this composable to the flag, so any
        // write to it recomposes the menu.
        val menuExpanded = optionMenuExpanded.value
        // The lambda is remembered so that DropdownMenu gets the same instance on each
        // recomposition instead of a new one.
        val onDismissRequest = remember { { dismissMenu(optionMenuExpanded) } }

        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = onDismissRequest,
            modifier = menuModifier
        ) {
            val indexedActions = actions.withIndex()
            for ((index, action) in indexedActions) {
                // Dividers go only between entries, so three actions give two dividers.
                if (index != 0) {
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = ColorTokens.resolveColorInComposition(Token.Color.DividerBorderLow)
                    )
                }

                // Tags exist only for the first three positions; a fourth action throws
                // IllegalArgumentException during composition, so the list must hold at most three
                // entries.
                val testTag = when (index) {
                    0 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item1"
                    1 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item2"
                    2 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item3"
                    else -> throw IllegalArgumentException("Invalid index: $index")
                }

                val itemModifier = TestTagModifiers.withHiddenSemantics(
                    Modifier.padding(horizontal = 8.dp),
                    testTag
                )

                DropdownMenuItem(
                    text = {
                        renderColoredText(action.text)
                    },
                    onClick = {
                        if (action.dismissBottomSheetOnClicked) {
                            // This call runs before the UI event is sent and passes null as the
                            // action; for example a Block entry calls it with false and null, and
                            // entries without dismissBottomSheetOnClicked skip it entirely.
                            onDismissClicked(
                                action.endOfFlowAfterDismiss,
                                null
                            )
                        }
                        uiEventHandler.onUiEvent(action.socialsListUiEventOnClicked)
                        optionMenuExpanded.value = false
                    },
                    modifier = itemModifier,
                    trailingIcon = {
                        renderIcon(
                            icon = action.icon,
                            contentDescription = null,
                            iconSize = IconSize.Small
                        )
                    }
                )
            }
        }
    }
}
