/*
 * Routes UI events from the social screens into the view model: each PlayerAction subtype maps to
 * a view-model call, and any other event goes to the view model's own eventHandler. Invite,
 * remove-friend, block and unblock actions run through launchWithOptions with a matching
 * ActionSource and a block object holding the view model and player id. Two actions cancel a
 * tracked job, set an outcome and launch a fresh observer. Report confirmation marks the player as
 * loading before starting a delayed report. Type checks run in order, and only the first matching
 * branch handles the event.
 */
package app.social4

import androidx.lifecycle.viewModelScope
import app.outcome.CompletedOutcome
import app.outcome.LoadingOutcome
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.launch
import socialui.OpenFindFriends
import playerdb.ActionSource
import app.social.actions.EndOfFlowAction
import app.social.actions.OnAddFriendsClick
import app.social.actions.OnBlockConfirmationBottomSheetDismiss
import app.social.actions.OnBlockPlayerClick
import app.social.actions.OnBlockPlayerWithDataClick
import app.social.actions.OnIncomingInviteAcceptClick
import app.social.actions.OnIncomingInviteDeclineClick
import app.social.actions.OnPlayerClick
import app.social.actions.OnRemoveFriendClick
import app.social.actions.OnReportConfirmationBottomSheetDismiss
import app.social.actions.OnReportPlayerConfirmedClick
import app.social.actions.PlayerAction
import app.social.actions.ProfileAction2
import app.social.actions.ResetPlayerAction
import app.social.actions.SendInviteClickAction
import app.social.actions.UnblockPlayerClickAction

/**
 * Keeps no state of its own; every branch reads or writes state held by the passed view model.
 */
class SocialUiEventHandler(viewModel: BaseSocialViewModel) : UiEventHandler {
    private val viewModel: BaseSocialViewModel = viewModel

    override fun onUiEvent(uiEvent: UiEvent) {
        if (uiEvent is PlayerAction) {
            val action = uiEvent
            // The accept, decline, invite, remove, block and unblock branches all log the player
            // id under the SocialListViewModel tag. Each passes that same id to launchWithOptions,
            // with its own ActionSource.
            if (action is OnIncomingInviteAcceptClick) {
                val playerId = action.playerId
                Log.debug("SocialListViewModel", "acceptIncomingInvite: " + playerId)
                this.viewModel.launchWithOptions(
                    playerId,
                    ActionSource.ACCEPT_INVITE,
                    AcceptInviteLambda(this.viewModel, playerId)
                )
            } else if (action is OnIncomingInviteDeclineClick) {
                val playerId = action.playerId
                Log.debug("SocialListViewModel", "declineIncomingInvite: " + playerId)
                this.viewModel.launchWithOptions(
                    playerId,
                    ActionSource.DECLINE_INVITE,
                    DeclineInviteLambda(this.viewModel, playerId)
                )
            } else if (action == OnAddFriendsClick) {
                // Matched by equality rather than by type; postValue delivers the navigation value
                // to LiveData observers on the main thread.
                this.viewModel.navigationEvents.postValue(OpenFindFriends)
            } else if (action is SendInviteClickAction) {
                val playerId = action.playerId
                Log.debug("SocialListViewModel", "sendFriendInvite: " + playerId)
                this.viewModel.launchWithOptions(
                    playerId,
                    ActionSource.INVITE,
                    SendFriendRequest(this.viewModel, playerId)
                )
            } else if (action is OnRemoveFriendClick) {
                val playerId = action.playerId
                Log.debug("SocialListViewModel", "removeFriend: " + playerId)
                this.viewModel.launchWithOptions(
                    playerId,
                    ActionSource.REMOVE_FRIEND,
                    RemoveFriendLambda(this.viewModel, playerId)
                )
            } else if (action is OnPlayerClick) {
                // A plain player click loads the player directly, without going through
                // launchWithOptions.
                this.viewModel.load(action.playerId)
            } else if (action is EndOfFlowAction) {
                // The end-of-flow flag passes through unchanged; the refreshing view model uses it
                // to decide whether to signal a refresh.
                this.viewModel.stopLoading(action.endOfFlow)
            } else if (action is ResetPlayerAction) {
                this.viewModel.removeEntry(action.playerId, action.socialAction)
            } else if (action is OnBlockPlayerWithDataClick) {
                val socialPlayer = action.socialPlayer
                // The previous observer is cancelled before navigationState is overwritten and the
                // new job is stored in closeJob, so an earlier observer never keeps running
                // alongside the new one.
                val job = this.viewModel.closeJob
                if (job != null) {
                    job.cancel()
                }
                // navigationState holds the selected player before the observer launches, so the
                // observer starts from that player.
                this.viewModel.navigationState.value = CompletedOutcome(socialPlayer)
                this.viewModel.closeJob = this.viewModel.viewModelScope.launch(block = ObservePrimaryItem(
                    this.viewModel,
                    socialPlayer
                ))
            } else if (action is OnBlockPlayerClick) {
                val playerId = action.playerId
                Log.debug("SocialListViewModel", "blockPlayer: " + playerId)
                this.viewModel.launchWithOptions(
                    playerId,
                    ActionSource.BLOCK,
                    BlockPlayerLambda(this.viewModel, playerId)
                )
            } else if (action is OnBlockConfirmationBottomSheetDismiss) {
                this.viewModel.finishFlow(action.endOfFlow, action.uiEventAfterDismiss)
            } else if (action is UnblockPlayerClickAction) {
                val playerId = action.playerId
                Log.debug("SocialListViewModel", "unblockPlayer: " + playerId)
                this.viewModel.launchWithOptions(
                    playerId,
                    ActionSource.UNBLOCK,
                    UnblockPlayerLambda(this.viewModel, playerId)
                )
            } else if (action is ProfileAction2) {
                val socialPlayer2 = action.profile
                // Same cancel, set and relaunch order as the block-with-data branch, here tracked
                // by retryJob and retryState with ObserveSecondaryItem.
                val job2 = this.viewModel.retryJob
                if (job2 != null) {
                    job2.cancel()
                }
                this.viewModel.retryState.value = CompletedOutcome(socialPlayer2)
                this.viewModel.retryJob = this.viewModel.viewModelScope.launch(block = ObserveSecondaryItem(
                    this.viewModel,
                    socialPlayer2
                ))
            } else if (action is OnReportPlayerConfirmedClick) {
                val reportPlayerData = action.reportPlayerData
                // The player is marked loading under REPORT synchronously, before the launched
                // DelayedReportLambda runs, so the loading state is visible at once. This launch's
                // Job is not kept anywhere.
                this.viewModel.addEntry(reportPlayerData.playerId, ActionSource.REPORT, LoadingOutcome)
                this.viewModel.viewModelScope.launch(block = DelayedReportLambda(
                    this.viewModel,
                    reportPlayerData
                ))
            } else if (action is OnReportConfirmationBottomSheetDismiss) {
                // Dismissing the report sheet goes to finishAltFlow, while dismissing the block
                // sheet goes to finishFlow.
                this.viewModel.finishAltFlow(action.endOfFlow, action.uiEventAfterDismiss)
            }
        } else {
            // Events outside the PlayerAction hierarchy are handed on unchanged to the view
            // model's general handler.
            this.viewModel.eventHandler.onUiEvent(uiEvent)
        }
    }
}
