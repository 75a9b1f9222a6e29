package app.social

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.friends.TitledAppBar
import app.friends.ui.showErrorState
import app.model2.FriendRecord
import app.social.actions.SelectVisibility
import app.social4.ScreenState
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * The online visibility screen's content: its app bar, then the offline hint, the loading spinner
 * or the visibility choices with [friend] selected; the refresh indicator and the error dialog over
 * them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxWithConstraintsScope.SocialListHeaderContent(
    refreshing: Boolean,
    pullRefreshState: PullRefreshState,
    networkAvailable: Boolean,
    pending: Boolean,
    screenState: ScreenState,
    busy: Boolean,
    uiEventHandler: UiEventHandler,
    friend: FriendRecord,
) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitledAppBar(null, uiEventHandler)
        when {
            !networkAvailable -> OfflineHintFullScreen(onActionAvailable = { uiEventHandler.onUiEvent(BaseUiEvent.RetryConnectivity) })
            pending || busy -> showLoading()
            else -> selectionCards(options.toList(), friend) { uiEventHandler.onUiEvent(SelectVisibility(it)) }
        }
    }
    PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    if (screenState.visible) {
        showErrorState(
            onOkClicked = { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(screenState.errorId)) },
            errorCode = screenState.badgeCount,
        )
    }
}
