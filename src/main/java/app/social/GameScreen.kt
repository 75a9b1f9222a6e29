package app.social

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.u0_2
import app.friends.ui.ErrorDialogs
import app.social.sheet.SocialPlayerLoadingHelpers
import app.social.sheet.SocialPlayerLoadingSheets
import app.social.sheet.SocialPlayerLoadingSheetsV2
import app.social4.RefreshingSocialListViewModel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.util.AccessibilityHideModifier
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import unnamed.ContentBinder
import unnamed.KeyedContent
import unnamed.ScopedInvoker
import kotlinx.coroutines.flow.asStateFlow

fun GameScreen(
    viewModel: RefreshingSocialListViewModel,
    modifier: Modifier?,
    composer: q0.l_2,
    changed: Int,
    defaults: Int
) {
    val scopedComposer = composer.s(-2138832777)
    // Bit 2 of defaults marks the modifier as not supplied. In that case the passed value is
    // ignored and Modifier.Companion is used instead.
    val boxModifier: Modifier? = if (defaults and 2 != 0) Modifier.Companion else modifier
    val density: p2.d_2 = scopedComposer.E(u0_2.d())

    // Remembered coroutine scope tied to the composition
    scopedComposer.e(773894976)
    scopedComposer.e(-492369756)
    var remembered = scopedComposer.g()
    // The scope is built only when the slot still holds the empty marker. Later recompositions
    // reuse the stored holder, so the scope outlives a single pass.
    if (remembered == q0.l_2.a.a()) {
        val scope = q0.h0_2.i(EmptyCoroutineContext, scopedComposer)
        val canceller = q0.x_2(scope)
        scopedComposer.K(canceller)
        remembered = canceller
    }
    // This closes the inner group opened above. The outer group closes two lines down, in reverse
    // order.
    scopedComposer.O()
    val coroutineScope: CoroutineScope = (remembered as q0.x_2).a()
    scopedComposer.O()

    val uiEventHandler = viewModel.uiEventHandler
    val friendListsState = r3.a_2.c(viewModel.loadingState.asStateFlow(), null, null, null, scopedComposer, 8, 7)
    val dvpLoadingSheetState = r3.a_2.c(viewModel.navigationState.asStateFlow(), null, null, null, scopedComposer, 8, 7)
    val loadingSheetV2State = r3.a_2.c(viewModel.retryState.asStateFlow(), null, null, null, scopedComposer, 8, 7)
    val bottomSheetState = r3.a_2.c(viewModel.dialogFlow.asStateFlow(), null, null, null, scopedComposer, 8, 7)

    // Box layout holding the loading sheets
    val boxChanged = changed shr 3 and 0xe
    scopedComposer.e(733328855)
    val contentAlignment = c1.b_2.a.n()
    // boxChanged is even and at most 14, so this is 0 or 1. Both masks below then give 0.
    val policyChanged = boxChanged shr 3
    val measurePolicy: u1.f0_2 = androidx.compose.foundation.layout.d_2.h(
        contentAlignment,
        false,
        scopedComposer,
        (policyChanged and 0x70) or (policyChanged and 0xe)
    )
    scopedComposer.e(-1323940314)
    val keyHash = q0.i_2.a(scopedComposer, 0)
    val localMap: q0.v_2 = scopedComposer.H()
    val nodeCompanion: w1.g_2.a_2 = w1.g_2.M1
    val factory = nodeCompanion.a()
    val materializer = u1.w_2.c(boxModifier)
    // boxChanged shl 3 is at most 112, and after shl 9 those bits lie above 0x1c00. So this value
    // is always 6, and the first argument passed to materialize is 6 shr 3 and 0x70 = 0.
    val materializerChanged = (boxChanged shl 3 and 0x70) shl 9 and 0x1c00 or 6
    if (scopedComposer.x() !is q0.e_2<*>) {
        q0.i_2.c()
    }
    scopedComposer.u()
    if (scopedComposer.o()) {
        scopedComposer.A(factory)
    } else {
        scopedComposer.J()
    }
    val updater = q0.k3_2.a(scopedComposer)
    val keyHashSetter = ContentBinder.bindNode(nodeCompanion, updater, measurePolicy, updater, localMap)
    // The key hash is written only for a new node or when the stored value differs. Unchanged
    // recompositions skip the write.
    if (updater.o() || updater.g() != keyHash) {
        KeyedContent.setKeyHash(keyHash, updater, keyHash, keyHashSetter)
    }
    ScopedInvoker.materialize(
        materializerChanged shr 3 and 0x70,
        materializer,
        q0.i2_2.a(q0.i2_2.b(scopedComposer)),
        scopedComposer,
        2058660585
    )
    val boxScope = androidx.compose.foundation.layout.e_2.a
    val itemsByTitleFlow = viewModel.itemsByTitle.asStateFlow()
    val itemsByTitleState = r3.a_2.c(itemsByTitleFlow, null, null, null, scopedComposer, 8, 7)
    // The three sheets run after the box node is set up and before the closing calls, so they are
    // composed inside the box. All three share itemsByTitleState and the remembered scope.
    SocialPlayerLoadingSheets.showLoadingSheet(friendListsState.value, uiEventHandler, itemsByTitleState.value, coroutineScope, null, scopedComposer, 4096, 16)
    SocialPlayerLoadingHelpers.renderLoadingResult(dvpLoadingSheetState.value, uiEventHandler, itemsByTitleState.value, coroutineScope, null, scopedComposer, 4096, 16)
    SocialPlayerLoadingSheetsV2.showLoadingSheetV2(loadingSheetV2State.value, uiEventHandler, itemsByTitleState.value, coroutineScope, null, scopedComposer, 4096, 16)
    scopedComposer.O()
    scopedComposer.P()
    scopedComposer.O()
    scopedComposer.O()

    // The dialog is composed outside the box, after its groups are closed.
    if (bottomSheetState.value.visible) {
        val dialogModifier = AccessibilityHideModifier.withHiddenSemantics(boxModifier, "test_tag_in_game_error_dialog")
        val badgeCount = bottomSheetState.value.badgeCount
        // The close callback reads errorId when it is invoked, not when it is composed. It
        // therefore sends the id that is current at click time.
        ErrorDialogs.showErrorState(
            { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(bottomSheetState.value.errorId)) },
            dialogModifier,
            badgeCount,
            scopedComposer,
            0,
            0
        )
    }

    // Recompose with the same arguments
    val endScope = scopedComposer.z()
    if (endScope != null) {
        val finalModifier = boxModifier
        // defaults is passed through unchanged. When bit 2 is set, the captured modifier is again
        // replaced by Modifier.Companion.
        endScope.a { nextComposer: q0.l_2, _: Int ->
            GameScreen(viewModel, finalModifier, nextComposer, q0.z1_2.a(changed or 1), defaults)
        }
    }
}
