/*
 * Adds one friend section to a shared lazy list: a header row that can report clicks, then, while
 * the section is open, one row per item, with the row's content chosen by the item's subtype.
 * Per-player loading state is looked up by player id in the map the caller passes in. Expansion
 * state lives with the caller: this function only reads `expanded` and reports header clicks
 * through `onClick` with the section's type.
 */
package app.sections

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.renderDeclineButton
import app.compose.renderInviteButtons
import app.loading.ReportStateMap
import app.model2.FriendItem
import app.model2.InviteItem
import app.model2.SuggestedFriendItem
import app.model2.UnblockItem
import app.ui.unblock.UnblockContent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import social.SocialPlayerControls

/**
 * The opt-in is required for `animateItemPlacement`, which every row here uses so rows animate
 * when items are added, removed or reordered.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.addSection(
    sectionData: SectionData,
    playersActionLoadingStates: Map<String, ReportStateMap>,
    uiEventHandler: UiEventHandler,
    onClick: ((FriendSectionType) -> Unit)?,
    modifier: Modifier,
    expanded: Boolean
) {
    // A section with no header text gets no header row, so nothing inside this function can toggle
    // it; its rows show only while `expanded` or `alwaysExpanded` is true.
    if (sectionData.headerText != null) {
        // The header key carries the section type, so headers of different sections never collide
        // in the shared LazyColumn.
        item(
            key = "header: ${sectionData.sectionType}",
            contentType = "header row",
            content = {
                ActionButtonContent(
                    modifier = modifier.animateItemPlacement(),
                    text = sectionData.headerText,
                    onClick = if (sectionData.alwaysExpanded) null else remember(onClick, sectionData) { {
                        // Sends this section's type to the caller and does nothing when `onClick`
                        // is null. The surrounding `remember` keys on `onClick` and `sectionData`,
                        // so the lambda is rebuilt only when one of them changes. Always-expanded
                        // sections pass a null click handler, so their header cannot collapse
                        // them.
                        onClick?.invoke(sectionData.sectionType)
                    } },
                    enabled = expanded
                )
            }
        )
    }

    // `alwaysExpanded` overrides the flag, so such a section shows its rows even when `expanded`
    // is false.
    if (expanded || sectionData.alwaysExpanded) {
        val itemModifier = modifier
        val friendsList = sectionData.items

        // All sections share one LazyColumn, which rejects duplicate keys. The key is built from
        // the section type and the player id, so it stays unique across every section.
        items(
            count = friendsList.size,
            key = {
                val player = friendsList[it]

                if (player is SuggestedFriendItem) {
                    // The prefix keeps a suggested friend from clashing with a row of the same
                    // player in another section.
                    return@items "suggestedFriend : ${sectionData.sectionType}: ${player.player.id}"
                }
                return@items "${sectionData.sectionType}: ${player.player.id}"
            },
            contentType = {
                "player row ${sectionData.sectionType}"
            },
            itemContent = { index ->
                val friend = friendsList[index]
                when (friend) {
                    is InviteItem -> renderInviteButtons(
                        modifier = itemModifier.animateItemPlacement(),
                        socialPlayer = friend.player,
                        uiEventHandler = uiEventHandler,
                        playerActionLoadingStates = playersActionLoadingStates[friend.player.id],
                    )
                    is SuggestedFriendItem -> {
                        // Each branch looks up the player's loading state by id, and a player with
                        // no entry passes null. `FriendItem` rows below receive no loading state
                        // at all.
                        SocialPlayerControls(
                            modifier = itemModifier.animateItemPlacement(),
                            socialPlayer = friend.player,
                            uiEventHandler = uiEventHandler,
                            reportStateMap = playersActionLoadingStates[friend.player.id],
                        )
                    }
                    is UnblockItem -> {
                        // Rows for blocked players show the unblock content with that player's
                        // loading state.
                        UnblockContent(
                            modifier = itemModifier.animateItemPlacement(),
                            socialPlayer = friend.player,
                            uiEventHandler = uiEventHandler,
                            playerActionLoadingStates = playersActionLoadingStates[friend.player.id],
                        )
                    }

                    is FriendItem -> renderDeclineButton(
                        socialPlayer = friend.player,
                        modifier = itemModifier.animateItemPlacement(),
                        uiEventHandler = uiEventHandler
                    )
                }
        })

    }
}
