/*
 * Shows the V1 modal loading sheet for one social player and decides what a dismiss request does.
 * showLoadingSheet finds the player id and wraps that player's per-source action states in a
 * State. It hands that same State to the dismiss callback and to ModalSheetContent.
 * onLoadingActionClicked reads the State when dismiss is requested and chooses between an
 * end-of-flow event and a plain hide.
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
import app.social.actions.EndOfFlowAction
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
 * Player loading V1 sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
object SocialPlayerLoadingSheets {

    fun onLoadingActionClicked(
        actionLoadingStatesState: State<ReportStateMap<ActionSource, Outcome>?>,
        uiEventHandler: UiEventHandler,
        coroutineScope: CoroutineScope,
        bottomSheetState: SheetState
    ) {
        // A complete flow sends only EndOfFlowAction(true) and starts no hide here; otherwise the
        // sheet is hidden in coroutineScope and no event is sent.
        if (OutcomeChecks.isFlowComplete(actionLoadingStatesState.value)) {
            uiEventHandler.onUiEvent(EndOfFlowAction(true))
        } else {
            coroutineScope.launch {
                bottomSheetState.hide()
            }
        }
    }

    @Composable
    fun showLoadingSheet(
        socialPlayerLoadingResult: Outcome,
        uiEventHandler: UiEventHandler,
        playersActionLoadingStates: ReportStateMap<String, ReportStateMap<ActionSource, Outcome>>,
        coroutineScope: CoroutineScope,
        modifier: Modifier = Modifier
    ) {
        // A SuccessOutcome draws no sheet at all.
        if (socialPlayerLoadingResult is SuccessOutcome) return

        // Only a CompletedOutcome gives an id, and its data must be a SocialPlayer or the cast
        // throws ClassCastException; other non-success outcomes leave id null.
        val id: String? = if (socialPlayerLoadingResult is CompletedOutcome<*>) {
            (socialPlayerLoadingResult.data as SocialPlayer).id
        } else {
            null
        }

        // rememberUpdatedState keeps one State across recompositions and refreshes its value each
        // time, so the dismiss lambda captured once still reads the current map; no id, or an id
        // missing from the map, gives null.
        val actionLoadingStatesState = rememberUpdatedState(if (id != null) playersActionLoadingStates[id] else null)
        val bottomSheetState = rememberBottomSheetState(actionLoadingStatesState)
        ModalBottomSheet(
            onDismissRequest = { onLoadingActionClicked(actionLoadingStatesState, uiEventHandler, coroutineScope, bottomSheetState) },
            modifier = modifier,
            sheetState = bottomSheetState,
            containerColor = ColorTokens.resolveColorInComposition(Token.Color.Gray900),
            dragHandle = null
        ) {
            // The content runs OutcomeChecks.isFlowComplete on the same State value as
            // onLoadingActionClicked, so its enabled flag matches the dismiss decision.
            ModalSheetContent(actionLoadingStatesState, socialPlayerLoadingResult, uiEventHandler, bottomSheetState, coroutineScope)
        }
    }
}
