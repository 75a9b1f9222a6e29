package app.social.sheet

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.cards.ReportPlayerContent
import app.social.actions.OnReportConfirmationBottomSheetDismiss
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope
import app.outcome.Outcome
import app.outcome.OutcomeChecks
import playerdb.ActionSource
import kotlinx.collections.immutable.ImmutableMap as ReportStateMap

/**
 * Selection content slot for V2 loading sheet.
 * Shows the report/selection reason screen. Same flow as ModalSheetContent, but the dismiss event
 * is sent as the report sheet's own dismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ModalSheetSelectionContent(
    loadingStates: State<ReportStateMap<ActionSource, Outcome>?>,
    loadingResult: Outcome,
    uiEventHandler: UiEventHandler,
    bottomSheetState: SheetState,
    coroutineScope: CoroutineScope
) {
    ReportPlayerContent(
        socialPlayerLoadingResult = loadingResult,
        reportStateMap = loadingStates.value,
        uiEventHandler = uiEventHandler,
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        isEnabled = OutcomeChecks.isFlowComplete(loadingStates.value),
        onDismissClicked = { endOfFlow, _ ->
            // The selection event is emitted only from the hide callback, keeping the event after
            // the sheet starts hiding. The report sheet hands back the reported player's id, which
            // is no event to send after the dismiss.
            bottomSheetState.hideSheetThen(coroutineScope) {
                uiEventHandler.onUiEvent(OnReportConfirmationBottomSheetDismiss(endOfFlow))
            }
        }
    )
}
