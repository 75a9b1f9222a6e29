package app.social.sheet

import app.social.actions.PlayerAction
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import playerdb.ActionSource

/**
 * A data class representing an action that a user can take in the bottom sheet
 * @param socialAction The [ActionSource] of the action
 * @param text The text to display for the action to the user
 * @param icon The icon to display for the action to the user
 * @param socialsListUiEventOnClicked The [PlayerAction] of the action when it is clicked
 * @param dismissBottomSheetOnClicked Boolean for whether the bottom sheet is dismissed after
 * performing the action
 */
data class SocialBottomSheetDropdownAction(
    val socialAction: ActionSource,
    val text: String,
    val icon: HawkinsIcon,
    val socialsListUiEventOnClicked: PlayerAction,
    val dismissBottomSheetOnClicked: Boolean,
    val endOfFlowAfterDismiss: Boolean
)
