/*
 * Builds the relationship menu for one player card. It draws the card surface across the top of
 * the box, picks the actions that the player's presence type allows, and turns each into a
 * dropdown entry with a label, icon, click event and dismiss flags. The list then goes to
 * drawActionMenuSection, anchored at the box's top-right corner. The action state, event handler
 * and dismiss callback given at construction are forwarded unchanged, so only the player decides
 * which entries appear.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.spacing.TileComposables
import app.model2.SocialPlayer
import app.outcome.Outcome
import app.social.actions.OnBlockPlayerWithDataClick
import app.social.actions.OnRemoveFriendClick
import app.social.actions.PlayerAction
import app.social.actions.ProfileAction2
import app.social.actions.UnblockPlayerClickAction
import app.social.sheet.SocialBottomSheetDropdownAction
import app.state.ReportStateMap
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.TestTagModifiers
import playerdb.ActionSource
import playerdb.PresenceType
import androidx.compose.foundation.layout.fillMaxWidth

internal class ActionMenuSection(
    private val relationship: SocialPlayer,
    private val actionState: ReportStateMap<ActionSource, Outcome>,
    private val eventHandler: UiEventHandler,
    private val onDismissClicked: (Boolean, PlayerAction?) -> Unit
) {
    @Composable
    fun BoxWithConstraintsScope.drawActions() {
        // drawActions is an extension on BoxWithConstraintsScope so that align is available; the
        // card spans the full width at the top, and the menu is later placed at TopEnd over its
        // corner.
        val columnModifier = Modifier.align(Alignment.TopCenter).fillMaxWidth()
        TileComposables.drawCardSurface(
            columnModifier,
            relationship
        )

        // The when is used as a value, so it must cover every PresenceType, and a new presence
        // type will not compile until it gets a branch here. Report appears in every branch.
        val actionSources = when (relationship.socialRelationship) {
            PresenceType.SUGGESTED,
            PresenceType.NONE,
            PresenceType.INCOMING_INVITE,
            PresenceType.OUTGOING_INVITE,
            PresenceType.MUTUAL_INVITE -> listOf(
                ActionSource.BLOCK,
                ActionSource.REPORT
            )
            PresenceType.CONNECTED -> listOf(
                ActionSource.REMOVE_FRIEND,
                ActionSource.BLOCK,
                ActionSource.REPORT
            )
            PresenceType.BLOCKED -> listOf(
                ActionSource.UNBLOCK,
                ActionSource.REPORT
            )
        }

        // Entries are added in a fixed order (Remove Friend, Block, Unblock, Report), not in the
        // order of actionSources; for example CONNECTED yields Remove Friend, Block, Report, and
        // BLOCKED yields Unblock, Report.
        val actions = mutableListOf<SocialBottomSheetDropdownAction>()
        if (actionSources.contains(ActionSource.REMOVE_FRIEND)) {
            actions.add(
                SocialBottomSheetDropdownAction(
                    socialAction = ActionSource.REMOVE_FRIEND,
                    text = "Remove Friend",
                    icon = HawkinsIcon.RemoveFriend,
                    socialsListUiEventOnClicked = OnRemoveFriendClick(relationship.id),
                    dismissBottomSheetOnClicked = false,
                    endOfFlowAfterDismiss = true
                )
            )
        }
        // Block and Report set dismissBottomSheetOnClicked true with endOfFlowAfterDismiss false,
        // while Remove Friend and Unblock do the opposite; the Block and Report events carry the
        // whole player object, but Remove Friend and Unblock carry only its id.
        if (actionSources.contains(ActionSource.BLOCK)) {
            actions.add(
                SocialBottomSheetDropdownAction(
                    socialAction = ActionSource.BLOCK,
                    text = "Block",
                    icon = HawkinsIcon.Block,
                    socialsListUiEventOnClicked = OnBlockPlayerWithDataClick(relationship),
                    dismissBottomSheetOnClicked = true,
                    endOfFlowAfterDismiss = false
                )
            )
        }
        if (actionSources.contains(ActionSource.UNBLOCK)) {
            actions.add(
                SocialBottomSheetDropdownAction(
                    socialAction = ActionSource.UNBLOCK,
                    text = "Unblock",
                    icon = HawkinsIcon.Block,
                    socialsListUiEventOnClicked = UnblockPlayerClickAction(relationship.id),
                    dismissBottomSheetOnClicked = false,
                    endOfFlowAfterDismiss = true
                )
            )
        }
        if (actionSources.contains(ActionSource.REPORT)) {
            actions.add(
                SocialBottomSheetDropdownAction(
                    socialAction = ActionSource.REPORT,
                    text = "Report",
                    icon = HawkinsIcon.Report,
                    socialsListUiEventOnClicked = ProfileAction2(relationship),
                    dismissBottomSheetOnClicked = true,
                    endOfFlowAfterDismiss = false
                )
            )
        }

        // The menu is drawn only when at least one entry was built, and at most three are built
        // here; its test tag lets UI tests find it while its semantics stay hidden.
        if (actions.isNotEmpty()) {
            drawActionMenuSection(
                modifier = TestTagModifiers.withHiddenSemantics(
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    "test_tag_manage_relationship_bottom_sheet_dropdown"
                ),
                actionState = actionState,
                actions = actions,
                eventHandler = eventHandler,
                onDismissClicked = onDismissClicked
            )
        }
    }
}
