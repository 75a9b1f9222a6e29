package app.social

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.friends.ui.showErrorState
import app.outcome.Outcome
import app.sections.SectionData
import app.social4.ScreenState
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.THRESHOLD_SCROLL_TO_COLLAPSED
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import playerdb.ActionSource

/**
 * The frame of a social list screen: pulling refreshes the list; the box holds the screen's
 * content ([ConstrainedContent]); over it the error dialog. The header ([lambdaFirstSlot]) shows
 * over the loading screen when [enableError] is set and over the empty content
 * ([lambdaSecondSlot]) when [includeParentsContainer] is set.
 */
@OptIn(ExperimentalMaterialApi::class)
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
    enableError: Boolean = false,
    includeParentsContainer: Boolean = false,
    lambdaFirstSlot: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    lambdaSecondSlot: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val appBarHeight = remember { mutableStateOf(0.dp) }
    // The app bar's scrim shows once the list has scrolled under it.
    val appBarVisible = remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > THRESHOLD_SCROLL_TO_COLLAPSED }
    }
    val pullRefreshState = rememberPullRefreshState(isSpinner, { uiEventHandler.onUiEvent(BaseUiEvent.Refresh) })
    BoxWithConstraints(modifier = modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // Offline with nothing to show takes the whole screen; offline with a list shows the hint.
        ConstrainedContent(
            isOffline = !isProcessing && sections.isEmpty(),
            isRefreshing = isPending || isBusy,
            items = sections,
            showLoadingOverlay = enableError,
            emptyContent = lambdaFirstSlot,
            listContent = lambdaSecondSlot,
            showHeader = includeParentsContainer,
            itemsByTitle = reportState,
            eventHandler = uiEventHandler,
            listState = listState,
            showBottomBar = isSpinner,
            colors = pullRefreshState,
            isOfflineMode = isProcessing,
            primaryFlow = loadingOutcome,
            coroutineScope = coroutineScope,
            secondaryFlow = navigationOutcome,
            tertiaryFlow = retryOutcome,
            appBarHeight = appBarHeight,
            visibleState = appBarVisible,
            title = screenTitle,
        )
    }
    if (screenState.visible) {
        showErrorState(
            onOkClicked = { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(screenState.errorId)) },
            errorCode = screenState.badgeCount,
        )
    }
}
