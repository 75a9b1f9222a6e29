package app.social

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.friends.TitledAppBar
import app.friends.ui.showErrorState
import app.outcome.Outcome
import app.sections.SectionData
import app.sections.SocialPlayersList
import app.social.sheet.SocialPlayerLoadingSheets
import app.social.sheet.SocialPlayerLoadingSheetsV2
import app.social.sheet.SocialSheetScaffold
import app.social4.ScreenState
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import playerdb.ActionSource

/**
 * The frame of a social list screen: its title bar, then the offline hint, the loading screen or
 * the sections of players; over them the player card, the block and report sheets and the error
 * dialog.
 */
@Composable
fun BaseSocialListScreen(
    screenTitle: String,
    isBusy: Boolean,
    isSpinner: Boolean,
    isProcessing: Boolean,
    screenState: ScreenState,
    isPending: Boolean,
    sections: ImmutableList<SectionData>,
    uiEventHandler: UiEventHandler,
    loadingOutcome: Outcome,
    navigationOutcome: Outcome,
    retryOutcome: Outcome,
    reportState: ImmutableMap<String, ImmutableMap<ActionSource, Outcome>>,
    modifier: Modifier = Modifier,
    includeParentsContainer: Boolean = false,
    lambdaFirstSlot: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    lambdaSecondSlot: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            TitledAppBar(screenTitle, uiEventHandler, isVisible = includeParentsContainer)
            when {
                !isProcessing -> OfflineHintFullScreen(onActionAvailable = { uiEventHandler.onUiEvent(BaseUiEvent.RetryConnectivity) })
                isPending || isSpinner || isBusy -> LoadingScreen()
                else -> SocialPlayersList(sections, reportState, uiEventHandler, addFriendsContent = lambdaFirstSlot?.let { { it(this@BoxWithConstraints) } })
            }
            lambdaSecondSlot?.invoke(this@BoxWithConstraints)
        }
        SocialPlayerLoadingSheets.showLoadingSheet(loadingOutcome, uiEventHandler, reportState, coroutineScope, null, currentComposer, 4096, 16)
        SocialSheetScaffold(navigationOutcome, uiEventHandler, reportState, coroutineScope)
        SocialPlayerLoadingSheetsV2.showLoadingSheetV2(retryOutcome, uiEventHandler, reportState, coroutineScope, null, currentComposer, 4096, 16)
        if (screenState.visible) {
            showErrorState(
                onOkClicked = { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(screenState.errorId)) },
                errorCode = screenState.badgeCount,
            )
        }
    }
}
