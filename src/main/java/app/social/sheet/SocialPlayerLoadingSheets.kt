package app.social.sheet

import a0.h_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.t0_2
import androidx.compose.ui.Modifier
import app.model2.SocialPlayer
import app.social.actions.EndOfFlowAction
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
 * Player loading V1 sheet.
 */
object SocialPlayerLoadingSheets {

    fun recomposeLoadingSheet(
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
        // The caller's flag word arrives here as unk and is passed on as z1_2.a(unk or 1), so bit
        // 0x01 is always set; for example 0x20 becomes 0x21.
        showLoadingSheet(
            socialPlayerLoadingResult, uiEventHandler, playersActionLoadingStates,
            coroutineScope, modifier, composer, z1_2.a(unk or 1), playerActionHandler
        )
    }

    fun onLoadingActionClicked(
        actionLoadingStatesState: f3_2<ReportStateMap<ActionSource, Outcome>?>,
        uiEventHandler: UiEventHandler,
        coroutineScope: CoroutineScope,
        bottomSheetState: f1_2
    ) {
        // When the action flow is finished, the handler gets EndOfFlowAction(true) and the sheet
        // state is left untouched.
        if (OutcomeChecks.isFlowComplete(actionLoadingStatesState.value)) {
            uiEventHandler.onUiEvent(EndOfFlowAction(true))
        } else {
            // Otherwise only the sheet state is acted on, in the given scope, and no UI event is
            // sent.
            coroutineScope.launch {
                bottomSheetState.o()
            }
        }
    }

    fun showLoadingSheet(
        socialPlayerLoadingResult: Outcome,
        uiEventHandler: UiEventHandler,
        playersActionLoadingStates: ReportStateMap<String, ReportStateMap<ActionSource, Outcome>>,
        coroutineScope: CoroutineScope,
        modifier: Modifier?,
        composer: l_2?,
        changed: Int,
        playerActionHandler: Int
    ) {
        val composer2 = composer!!.s(-1314247818)
        // Bit 0x10 of the defaults mask means the modifier was not passed
        val resolvedModifier = if ((playerActionHandler and 0x10) != 0) Modifier.Companion else modifier

        // A SuccessOutcome draws no sheet at all; it only registers the lambda that re-enters with
        // the same arguments, then returns.
        if (socialPlayerLoadingResult is SuccessOutcome) {
            composer2.z()?.a { c, i ->
                recomposeLoadingSheet(socialPlayerLoadingResult, uiEventHandler, playersActionLoadingStates,
                    coroutineScope, resolvedModifier, changed, playerActionHandler, c, i)
            }
            return
        }

        // Precondition: a CompletedOutcome must hold a SocialPlayer, or this cast throws
        // ClassCastException.
        val id: String? = if (socialPlayerLoadingResult is CompletedOutcome) {
            (socialPlayerLoadingResult.value() as SocialPlayer).playerId
        } else {
            null
        }

        // Without an id, or with an id missing from the map, the state holds null, and
        // isFlowComplete is then always given null.
        val actionLoadingStatesState = x2_2.m(if (id != null) playersActionLoadingStates[id] else null, composer2, 0)
        val bottomSheetState = BottomSheetUtils.rememberBottomSheetState(actionLoadingStatesState, composer2)
        val color = ColorTokens.resolveColorInComposition(Token.Color.Gray900, composer2)

        // (changed shr 9) and 112 moves bits 13 to 15 down to bits 4 to 6; for example 0x2000
        // gives 0x10. Bits 0x2000000 and 0x4000000 are always added.
        t0_2.a(
            { onLoadingActionClicked(actionLoadingStatesState, uiEventHandler, coroutineScope, bottomSheetState) },
            resolvedModifier, bottomSheetState, null, color, 0L, 0f, 0L, null, null,
            c_2.b(composer2, 1188691771, true,
                ModalSheetContent(actionLoadingStatesState, socialPlayerLoadingResult, uiEventHandler, bottomSheetState, coroutineScope)
            ) as Function3<h_2, l_2, Int, Unit>, composer2,
            ((changed shr 9) and 112) or 0x6000000, 6, 744
        )

        // The lambda passes changed and playerActionHandler back unchanged, so a repeat call
        // resolves the same modifier default.
        composer2.z()?.a { c, i ->
            recomposeLoadingSheetDirect(socialPlayerLoadingResult, uiEventHandler, playersActionLoadingStates,
                coroutineScope, resolvedModifier, changed, playerActionHandler, c, i)
        }
    }

    /**
     * Same arguments as recomposeLoadingSheet; this is the entry used after the sheet has been
     * drawn.
     */
    fun recomposeLoadingSheetDirect(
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
        showLoadingSheet(
            socialPlayerLoadingResult, uiEventHandler, playersActionLoadingStates,
            coroutineScope, modifier, composer, z1_2.a(unk or 1), playerActionHandler
        )
    }
}
