/*
 * Shows the V2 modal loading sheet, which uses the report selection content and reports dismissal
 * as OnReportConfirmationBottomSheetDismiss. showLoadingSheetV2 resolves one player's action-state
 * map from the loading outcome and shares a single State between the dismiss handler and
 * ModalSheetSelectionContent. onLoadingActionClickedV2 runs on ModalBottomSheet's dismiss request,
 * for example a back press or a tap on the scrim. It either sends the event or hides the sheet.
 */
package app.social.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.model2.SocialPlayer
import app.social.actions.OnReportConfirmationBottomSheetDismiss
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import fonts.ColorTokens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.outcome.CompletedOutcome
import app.outcome.Outcome
import app.outcome.OutcomeChecks
import app.outcome.SuccessOutcome
import playerdb.ActionSource
import kotlinx.collections.immutable.ImmutableMap as ReportStateMap

/**
 * Player loading V2 sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
object SocialPlayerLoadingSheetsV2 {

    fun onLoadingActionClickedV2(
        actionLoadingStatesState: State<ReportStateMap<ActionSource, Outcome>?>,
        uiEventHandler: UiEventHandler,
        coroutineScope: CoroutineScope,
        bottomSheetState: SheetState
    ) {
        // With a complete map, OnReportConfirmationBottomSheetDismiss(endOfFlow = true) is sent
        // and the sheet state is left alone here. With any other result, hide() runs in
        // coroutineScope and no event goes out.
        if (OutcomeChecks.isFlowComplete(actionLoadingStatesState.value)) {
            uiEventHandler.onUiEvent(OnReportConfirmationBottomSheetDismiss(endOfFlow = true))
        } else {
            coroutineScope.launch {
                bottomSheetState.hide()
            }
        }
    }

    @Composable
    fun showLoadingSheetV2(
        socialPlayerLoadingResult: Outcome,
        uiEventHandler: UiEventHandler,
        playersActionLoadingStates: ReportStateMap<String, ReportStateMap<ActionSource, Outcome>>,
        coroutineScope: CoroutineScope,
        modifier: Modifier = Modifier
    ) {
        // A SuccessOutcome draws nothing here.
        if (socialPlayerLoadingResult is SuccessOutcome) return

        // Same id rule as V1: a CompletedOutcome whose data is not a SocialPlayer makes the cast
        // throw, and non-completed outcomes give null.
        val id: String? = if (socialPlayerLoadingResult is CompletedOutcome<*>) {
            (socialPlayerLoadingResult.data as SocialPlayer).id
        } else {
            null
        }

        // The State object stays the same across recompositions while its value follows
        // playersActionLoadingStates, so the once-captured onDismissRequest lambda reads the
        // current map rather than the first one.
        val actionLoadingStatesState = rememberUpdatedState(if (id != null) playersActionLoadingStates[id] else null)
        val bottomSheetState = rememberBottomSheetState(actionLoadingStatesState)
        ModalBottomSheet(
            onDismissRequest = { onLoadingActionClickedV2(actionLoadingStatesState, uiEventHandler, coroutineScope, bottomSheetState) },
            modifier = modifier,
            sheetState = bottomSheetState,
            containerColor = ColorTokens.resolveColorInComposition(Token.Color.Gray900),
            dragHandle = null
        ) {
            // Gets the same State the dismiss handler reads, so the content's enabled flag and the
            // dismiss choice come from the same completion check.
            ModalSheetSelectionContent(actionLoadingStatesState, socialPlayerLoadingResult, uiEventHandler, bottomSheetState, coroutineScope)
        }
    }
}
