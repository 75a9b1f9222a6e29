package app.social.sheet

import a0.h_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.t0_2
import androidx.compose.ui.Modifier
import app.model2.SocialPlayer
import app.social.actions.OnReportConfirmationBottomSheetDismiss
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import fonts.ColorTokens
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.outcome.CompletedOutcome
import app.outcome.Outcome
import app.outcome.OutcomeChecks
import app.outcome.SuccessOutcome
import playerdb.ActionSource
import q0.f3_2
import q0.l_2
import q0.x2_2
import q0.z1_2
import kotlinx.collections.immutable.ImmutableMap as ReportStateMap
import x0.c_2

/**
 * Player loading V2 sheet.
 */
object SocialPlayerLoadingSheetsV2 {

    fun recomposeLoadingSheetV2(
        socialPlayerLoadingResult: Outcome,
        uiEventHandler: UiEventHandler,
        playersActionLoadingStates: ReportStateMap<String, ReportStateMap<ActionSource, Outcome>>,
        coroutineScope: CoroutineScope,
        modifier: Modifier?,
        unk: Int,
        playerActionHandler: Int,
        composer: l_2?,
        changed: Int
    ) {
        // unk is the caller's original flag word; bit 0x01 is forced on before it becomes changed,
        // so 0x40 becomes 0x41.
        showLoadingSheetV2(
            socialPlayerLoadingResult, uiEventHandler, playersActionLoadingStates,
            coroutineScope, modifier, composer, z1_2.a(unk or 1), playerActionHandler
        )
    }

    fun onLoadingActionClickedV2(
        actionLoadingStatesState: f3_2<ReportStateMap<ActionSource, Outcome>?>,
        uiEventHandler: UiEventHandler,
        coroutineScope: CoroutineScope,
        bottomSheetState: f1_2
    ) {
        // V2 ends the flow with OnReportConfirmationBottomSheetDismiss instead of EndOfFlowAction,
        // passing only endOfFlow = true.
        if (OutcomeChecks.isFlowComplete(actionLoadingStatesState.value)) {
            uiEventHandler.onUiEvent(OnReportConfirmationBottomSheetDismiss(endOfFlow = true))
        } else {
            // An unfinished flow sends no event; only the sheet state is driven, inside the given
            // scope.
            coroutineScope.launch {
                bottomSheetState.o()
            }
        }
    }

    fun showLoadingSheetV2(
        socialPlayerLoadingResult: Outcome,
        uiEventHandler: UiEventHandler,
        playersActionLoadingStates: ReportStateMap<String, ReportStateMap<ActionSource, Outcome>>,
        coroutineScope: CoroutineScope,
        modifier: Modifier?,
        composer: l_2?,
        changed: Int,
        playerActionHandler: Int
    ) {
        val composer2 = composer!!.s(-1908022258)
        // Bit 0x10 of the defaults mask means the modifier was not passed
        val resolvedModifier = if ((playerActionHandler and 0x10) != 0) Modifier.Companion else modifier

        // A SuccessOutcome draws nothing here; the registered lambda re-enters with identical
        // arguments.
        if (socialPlayerLoadingResult is SuccessOutcome) {
            composer2.z()?.a { c, i ->
                recomposeLoadingSheetV2(socialPlayerLoadingResult, uiEventHandler, playersActionLoadingStates,
                    coroutineScope, resolvedModifier, changed, playerActionHandler, c, i)
            }
            return
        }

        // A CompletedOutcome whose value is not a SocialPlayer makes this cast throw.
        val id: String? = if (socialPlayerLoadingResult is CompletedOutcome) {
            (socialPlayerLoadingResult.value() as SocialPlayer).playerId
        } else {
            null
        }

        // A null id or an unknown player yields a null state map, which reaches isFlowComplete as
        // null.
        val actionLoadingStatesState = x2_2.m(if (id != null) playersActionLoadingStates[id] else null, composer2, 0)
        val bottomSheetState = BottomSheetUtils.rememberBottomSheetState(actionLoadingStatesState, composer2)
        val color = ColorTokens.resolveColorInComposition(Token.Color.Gray900, composer2)

        // Same flag arithmetic as V1: bits 13 to 15 of changed land in bits 4 to 6, and 0x6000000
        // is always set.
        t0_2.a(
            { onLoadingActionClickedV2(actionLoadingStatesState, uiEventHandler, coroutineScope, bottomSheetState) },
            resolvedModifier, bottomSheetState, null, color, 0L, 0f, 0L, null, null,
            c_2.b(composer2, 594917331, true,
                ModalSheetSelectionContent(actionLoadingStatesState, socialPlayerLoadingResult, uiEventHandler, bottomSheetState, coroutineScope)
            ) as Function3<h_2, l_2, Int, Unit>, composer2,
            ((changed shr 9) and 112) or 0x6000000, 6, 744
        )

        // V1 and V2 use different numeric keys and content classes but share this re-entry scheme.
        composer2.z()?.a { c, i ->
            recomposeLoadingSheetV2Direct(socialPlayerLoadingResult, uiEventHandler, playersActionLoadingStates,
                coroutineScope, resolvedModifier, changed, playerActionHandler, c, i)
        }
    }

    fun recomposeLoadingSheetV2Direct(
        socialPlayerLoadingResult: Outcome,
        uiEventHandler: UiEventHandler,
        playersActionLoadingStates: ReportStateMap<String, ReportStateMap<ActionSource, Outcome>>,
        coroutineScope: CoroutineScope,
        modifier: Modifier?,
        unk: Int,
        playerActionHandler: Int,
        composer: l_2?,
        changed: Int
    ) {
        showLoadingSheetV2(
            socialPlayerLoadingResult, uiEventHandler, playersActionLoadingStates,
            coroutineScope, modifier, composer, z1_2.a(unk or 1), playerActionHandler
        )
    }
}
