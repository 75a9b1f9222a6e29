package app.social.sheet

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.social.actions.EndOfFlowAction
import app.social.actions.PlayerAction
import app.cards.SocialPlayerSheets
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope
import app.outcome.Outcome
import app.outcome.OutcomeChecks
import playerdb.ActionSource
import kotlinx.collections.immutable.ImmutableMap as ReportStateMap

/**
 * Content slot of the player loading bottom sheet.
 * Both arguments to SocialPlayerSheet read loadingStates.value, so the state map and its
 * completion flag describe the same moment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ModalSheetContent(
    loadingStates: State<ReportStateMap<ActionSource, Outcome>?>,
    loadingResult: Outcome,
    socialPlayerEventsHandler: UiEventHandler,
    bottomSheetState: SheetState,
    coroutineScope: CoroutineScope
) {
    SocialPlayerSheets.SocialPlayerSheet(
        socialPlayerLoadingResult = loadingResult,
        reportStateMap = loadingStates.value,
        uiEventHandler = socialPlayerEventsHandler,
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        isEnabled = OutcomeChecks.isFlowComplete(loadingStates.value),
        onDismissClicked = { endOfFlow: Boolean, _: PlayerAction? ->
            // The player action is passed in but not forwarded; only the end-of-flow flag reaches
            // the handler. EndOfFlowAction is sent from the callback given to hideSheetThen, so
            // handlers see it after the hide request, not before.
            bottomSheetState.hideSheetThen(coroutineScope) { socialPlayerEventsHandler.onUiEvent(EndOfFlowAction(endOfFlow)) }
        }
    )
}
