package app.social.sheet

import a0.h_2
import a0.x0_2
import androidx.compose.material3.f1_2
import androidx.compose.ui.Modifier
import app.social.actions.EndOfFlowAction
import app.social.actions.PlayerAction
import app.cards.SocialPlayerSheets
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
 * Content slot of the player loading bottom sheet.
 */
internal class ModalSheetContent(
    private val loadingStates: f3_2<ReportStateMap<ActionSource, Outcome>?>,
    private val loadingResult: Outcome,
    private val socialPlayerEventsHandler: UiEventHandler,
    private val bottomSheetState: f1_2,
    private val coroutineScope: CoroutineScope
) : Function3<h_2, l_2, Int, Unit> {

    override fun invoke(scope: h_2, composer: l_2, changedFlags: Int) {
        renderSheetContent(scope, composer, changedFlags)
    }

    /**
     * Both arguments to SocialPlayerSheet read loadingStates.value, so the state map and its
     * completion flag describe the same moment.
     */
    fun renderSheetContent(scope: h_2, composer: l_2, changedFlags: Int) {
        // Drawing happens whenever bit 0x01 or 0x40 is set or bit 0x10 is clear; only the exact
        // pattern 0x10 defers to composer.v().
        if ((changedFlags and 0b01010001) == 0b00010000 && composer.v()) {
            composer.D()
        } else {
            val mod = x0_2.c(Modifier)
            SocialPlayerSheets.SocialPlayerSheet(
                0, 0, composer,
                x0_2.b(mod),
                loadingResult,
                socialPlayerEventsHandler,
                { endOfFlow, playerAction -> dismissSheet(bottomSheetState, coroutineScope, socialPlayerEventsHandler, endOfFlow, playerAction) },
                loadingStates.value,
                OutcomeChecks.isFlowComplete(loadingStates.value)
            )
        }
    }

    companion object {
        /**
         * The player action is passed in but not forwarded; only the end-of-flow flag reaches the
         * handler.
         */
        private fun dismissSheet(bottomSheetState: f1_2, coroutineScope: CoroutineScope, socialPlayerEventsHandler: UiEventHandler, endOfFlow: Boolean, playerAction: PlayerAction?) {
            // EndOfFlowAction is sent from the callback given to hideSheetThen, so handlers see it
            // after the hide request, not before.
            BottomSheetUtils.hideSheetThen(bottomSheetState, coroutineScope) { emitDismissEvent(socialPlayerEventsHandler, endOfFlow) }
        }

        private fun emitDismissEvent(socialPlayerEventsHandler: UiEventHandler, endOfFlow: Boolean) {
            socialPlayerEventsHandler.onUiEvent(EndOfFlowAction(endOfFlow))
        }
    }
}
