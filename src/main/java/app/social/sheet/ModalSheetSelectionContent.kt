package app.social.sheet

import a0.h_2
import a0.x0_2
import androidx.compose.material3.f1_2
import androidx.compose.ui.Modifier
import app.cards.ReportPlayerContent
import app.social.actions.OnReportConfirmationBottomSheetDismiss
import app.social.actions.PlayerAction
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import app.outcome.Outcome
import app.outcome.OutcomeChecks
import playerdb.ActionSource
import q0.f3_2
import q0.l_2
import kotlinx.collections.immutable.ImmutableMap as ReportStateMap

/**
 * Selection content slot for V2 loading sheet.
 * Shows the report/selection reason screen.
 */
internal class ModalSheetSelectionContent(
    private val loadingStates: f3_2<ReportStateMap<ActionSource, Outcome>?>,
    private val loadingResult: Outcome,
    private val uiEventHandler: UiEventHandler,
    private val bottomSheetState: f1_2,
    private val coroutineScope: CoroutineScope
) : Function3<h_2, l_2, Int, Unit> {

    override fun invoke(scope: h_2, composer: l_2, changedFlags: Int) {
        renderSelectionContent(scope, composer, changedFlags)
    }

    /**
     * Same flow as ModalSheetContent, but the dismiss event also carries the player action
     * selected on the report screen.
     */
    fun renderSelectionContent(scope: h_2, composer: l_2, changedFlags: Int) {
        // Draws unless the flags are exactly 0x10 with bits 0x01 and 0x40 clear, in which case
        // composer.v() decides.
        if ((changedFlags and 0b01010001) == 0b00010000 && composer.v()) {
            composer.D()
        } else {
            val mod = x0_2.c(Modifier)
            ReportPlayerContent(
                0, 0, composer,
                x0_2.b(mod),
                loadingResult,
                uiEventHandler,
                { endOfFlow, playerAction -> dismissSheetWithSelection(bottomSheetState, coroutineScope, uiEventHandler, endOfFlow, playerAction) },
                loadingStates.value,
                OutcomeChecks.isFlowComplete(loadingStates.value)
            )
        }
    }

    companion object {
        private fun dismissSheetWithSelection(
            bottomSheetState: f1_2,
            coroutineScope: CoroutineScope,
            uiEventHandler: UiEventHandler,
            endOfFlow: Boolean,
            playerActionSelection: PlayerAction?
        ) {
            // The selection event is emitted only from the hide callback, keeping the event after
            // the sheet starts hiding.
            BottomSheetUtils.hideSheetThen(bottomSheetState, coroutineScope) {
                emitSelectionEvent(uiEventHandler, endOfFlow, playerActionSelection)
            }
        }

        private fun emitSelectionEvent(
            uiEventHandler: UiEventHandler,
            endOfFlow: Boolean,
            playerActionSelection: PlayerAction?
        ) {
            // playerActionSelection may be null and is forwarded as-is.
            uiEventHandler.onUiEvent(OnReportConfirmationBottomSheetDismiss(endOfFlow, playerActionSelection))
        }
    }
}
