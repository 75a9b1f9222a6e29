package app.social.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.cards.HelpSheet
import app.social.actions.OnBlockConfirmationBottomSheetDismiss
import app.social.actions.PlayerAction
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope
import app.outcome.SocialPlayerLoadingResult
import playerdb.ActionSource
import kotlinx.collections.immutable.ImmutableMap as ReportStateMap
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

/**
 * The content of the social bottom sheet
 * @param actionLoadingStates The state of the map of actions and their loading results
 * @param loadingResult The loading result of the social player
 * @param uiEventHandler The UI event handler that receives the events of the sheet
 * @param sheetState The [SheetState] of the bottom sheet
 * @param coroutineScope The [CoroutineScope] for the bottom sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
class SocialBottomSheetContent(
    private val actionLoadingStates: State<ReportStateMap<ActionSource, SocialPlayerLoadingResult>?>,
    private val loadingResult: SocialPlayerLoadingResult,
    private val uiEventHandler: UiEventHandler,
    private val sheetState: SheetState,
    private val coroutineScope: CoroutineScope
) {
    /**
     * A Composable scope that holds the content for a ModalBottomSheet
     */
    @Composable
    fun ColumnScope.ModalSheetContent() {
        // The map and its loading flag are both read from the same State, so they stay consistent
        // within one composition. The map may be null.
        HelpSheet(
            modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
            action = loadingResult,
            uiEventHandler = uiEventHandler,
            emitConfirmAction = { confirmBlock, action ->
                sheetState.hideSheetThen(coroutineScope = coroutineScope) {
                    // The event is sent from the hide job's completion handler. It is never sent
                    // while the hide is still running, and it is also sent if that job is
                    // cancelled or fails.
                    sendSocialEvent(
                        confirmBlock = confirmBlock,
                        action = action as? PlayerAction,
                        uiEventHandler = uiEventHandler
                    )
                }
            },
            reportStateMap = actionLoadingStates.value,
        )
    }

    /**
     * The companion function takes the handler as a parameter instead of reading it from the
     * instance.
     */
    companion object {
        /**
         * Send an event to the UI event handler from the social bottom sheet
         * @param confirmBlock The confirmation flag passed with the event
         * @param action the action the user took in the bottom sheet
         * @param uiEventHandler the UI event handler that receives the event
         */
        private fun sendSocialEvent(
            confirmBlock: Boolean,
            action: PlayerAction?,
            uiEventHandler: UiEventHandler,
        ) {
            // Every click is reported as a block-confirmation dismiss event that carries both the
            // confirmBlock flag and the chosen action.
            uiEventHandler.onUiEvent(
                OnBlockConfirmationBottomSheetDismiss(
                    endOfFlow = confirmBlock,
                    uiEventAfterDismiss = action
                )
            )
        }
    }
}
