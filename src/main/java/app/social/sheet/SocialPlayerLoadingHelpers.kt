package app.social.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.model2.SocialPlayer
import app.social.actions.OnBlockConfirmationBottomSheetDismiss
import fonts.ColorTokens
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.outcome.CompletedOutcome
import app.outcome.SocialPlayerLoadingResult
import app.outcome.SuccessOutcome
import app.outcome.noActionLoading
import playerdb.ActionSource
import kotlinx.collections.immutable.ImmutableMap as ReportStateMap

/**
 * Render a bottom sheet for the loading result of a social player.
 * @param socialPlayerLoadingResult the loading result of the social player
 * @param uiEventHandler used to pipe data back to the parent screen
 * @param playersActionLoadingStates The map of actions and their loading results of each player,
 * keyed by the player's id
 * @param coroutineScope the scope in which the sheet is shown again
 * @param modifier a modifier to apply to the entire bottom sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SocialSheetScaffold(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    uiEventHandler: UiEventHandler,
    playersActionLoadingStates: ReportStateMap<String, ReportStateMap<ActionSource, SocialPlayerLoadingResult>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    // Nothing is rendered for a [SuccessOutcome].
    val playerId = if (socialPlayerLoadingResult is SuccessOutcome) {
        // This early return skips every remember call below. A SuccessOutcome therefore drops the
        // sheet state, and a later different result starts from a fresh one.
        return
    } else if (socialPlayerLoadingResult is CompletedOutcome<*>) {
        (socialPlayerLoadingResult.data as SocialPlayer).id
    } else {
        // Results that are neither success nor completed give no player id, so the action map
        // below is null.
        null
    }

    // The action map of the current player
    val actionLoadingStatesState = rememberUpdatedState(
        playerId?.let {
            // A player with no entry in the map also yields null.
            playersActionLoadingStates[it]
        }
    )
    // rememberUpdatedState keeps the same State object across recompositions. The
    // confirmValueChange lambda remembered against it therefore stays valid while still seeing the
    // newest map.
    val bottomSheetState = rememberBottomSheetState(actionLoadingStatesState)

    // A new SocialBottomSheetContent is built on every composition of the content. It holds no
    // state of its own.
    val content: @Composable ColumnScope.() -> Unit = {
        SocialBottomSheetContent(
            actionLoadingStates = actionLoadingStatesState,
            loadingResult = socialPlayerLoadingResult,
            uiEventHandler = uiEventHandler,
            sheetState = bottomSheetState,
            coroutineScope = coroutineScope,
        ).apply { ModalSheetContent() }
    }
    val containerColor = ColorTokens.resolveColorInComposition(Token.Color.Gray900)
    // Dismiss requests go through onActionClick instead of hiding the sheet directly. Setting
    // dragHandle to null draws no handle.
    ModalBottomSheet(
        onDismissRequest = {
            onActionClick(
                actionLoadingStatesState = actionLoadingStatesState,
                uiEventHandler = uiEventHandler,
                coroutineScope = coroutineScope,
                bottomSheetState = bottomSheetState,
            )
        },
        modifier = modifier,
        sheetState = bottomSheetState,
        containerColor = containerColor,
        dragHandle = null,
        content = content
    )
}

/**
 * This applies the same loading check as shouldConfirmHide. While no action is loading, it reports a
 * dismiss with endOfFlow set to true and no action after it. Otherwise it makes a call on the sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun onActionClick(
    actionLoadingStatesState: State<ReportStateMap<ActionSource, SocialPlayerLoadingResult>?>,
    uiEventHandler: UiEventHandler,
    coroutineScope: CoroutineScope,
    bottomSheetState: SheetState
) {
    if (actionLoadingStatesState.value.noActionLoading()) {
        uiEventHandler.onUiEvent(
            OnBlockConfirmationBottomSheetDismiss(
                endOfFlow = true,
            )
        )
    } else {
        // onDismissRequest is not a suspend callback, so the sheet state call is launched in
        // coroutineScope.
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }
}
