package app.social

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.friends.ui.showErrorState
import app.social.sheet.SocialPlayerLoadingSheets
import app.social.sheet.SocialPlayerLoadingSheetsV2
import app.social.sheet.SocialSheetScaffold
import app.social4.RefreshingSocialListViewModel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.util.withHiddenSemantics

/**
 * The in-game social screen: the player card, the block and report sheets over the game, and the
 * error dialog.
 */
@Composable
fun GameScreen(
    viewModel: RefreshingSocialListViewModel,
    modifier: Modifier = Modifier
) {
    // Remembered coroutine scope tied to the composition
    val coroutineScope = rememberCoroutineScope()

    val uiEventHandler = viewModel.uiEventHandler
    val friendListsState = viewModel.loadingState.collectAsStateWithLifecycle()
    val dvpLoadingSheetState = viewModel.navigationState.collectAsStateWithLifecycle()
    val loadingSheetV2State = viewModel.retryState.collectAsStateWithLifecycle()
    val bottomSheetState = viewModel.dialogFlow.collectAsStateWithLifecycle()

    // Box layout holding the loading sheets
    Box(modifier) {
        val itemsByTitleState = viewModel.itemsByTitle.collectAsStateWithLifecycle()
        // The three sheets are composed inside the box. All three share itemsByTitleState and the
        // remembered scope.
        SocialPlayerLoadingSheets.showLoadingSheet(friendListsState.value, uiEventHandler, itemsByTitleState.value, coroutineScope)
        SocialSheetScaffold(dvpLoadingSheetState.value, uiEventHandler, itemsByTitleState.value, coroutineScope)
        SocialPlayerLoadingSheetsV2.showLoadingSheetV2(loadingSheetV2State.value, uiEventHandler, itemsByTitleState.value, coroutineScope)
    }

    // The dialog is composed outside the box.
    if (bottomSheetState.value.visible) {
        val dialogModifier = modifier.withHiddenSemantics("test_tag_in_game_error_dialog")
        val badgeCount = bottomSheetState.value.badgeCount
        // The close callback reads errorId when it is invoked, not when it is composed. It
        // therefore sends the id that is current at click time.
        showErrorState(
            { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(bottomSheetState.value.errorId)) },
            dialogModifier,
            badgeCount
        )
    }
}
