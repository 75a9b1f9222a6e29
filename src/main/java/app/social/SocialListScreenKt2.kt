package app.social

import app.friends.ui.Availability
import app.model2.SocialPlayer
import app.model2.SocialPlayerEntry
import app.sections.FriendSectionType
import app.sections.SectionData
import app.social4.FriendsViewModel
import app.social4.ScreenState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import collections.FriendListFactory
import collections.ReportStateMap
import collections.SectionList
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.flow.asStateFlow
import outcome.Outcome
import playerdb.PresenceType

val previewFriends = FriendListFactory.create(
    SectionData(
        sectionType = FriendSectionType.MyFriend,
        headerText = null,
        items = FriendListFactory.create(
            SocialPlayerEntry(
                player = SocialPlayer(
                    id = UnityPlayerActivity.adjustValue(""),
                    displayName = "name",
                    avatarBitmapUrl = UnityPlayerActivity.adjustValue(""),
                    availability = Availability.Away,
                    decorationItems = emptyList(),
                    presenceType = PresenceType.CONNECTED
                )
            )
        )
    )
)

val previewEmptyFriends = FriendListFactory.create(
    SectionData(
        sectionType = FriendSectionType.MyFriend,
        headerText = null,
        items = FriendListFactory.createEmpty()
    )
)

@Composable
fun bindSocialListState(
    viewModel: FriendsViewModel,
    modifier: Modifier = Modifier
) {
    val busyFlag = viewModel.busyFlag.asStateFlow().collectAsStateWithLifecycle()
    val spinnerFlag = viewModel.spinnerFlag.asStateFlow().collectAsStateWithLifecycle()
    val pendingFlag = viewModel.pendingFlag.asStateFlow().collectAsStateWithLifecycle()
    val processingFlag = viewModel.processingFlag.asStateFlow().collectAsStateWithLifecycle()
    val dialogFlow = viewModel.dialogFlow.asStateFlow().collectAsStateWithLifecycle()
    val sectionsFlow = viewModel.sectionsFlow.collectAsStateWithLifecycle(initialValue = null)
    val loadingState = viewModel.loadingState.asStateFlow().collectAsStateWithLifecycle()
    val navState = viewModel.navigationState.asStateFlow().collectAsStateWithLifecycle()
    val retryState = viewModel.retryState.asStateFlow().collectAsStateWithLifecycle()
    val reportsFlow = viewModel.reportsFlow.asStateFlow().collectAsStateWithLifecycle()
    val sections = if (sectionsFlow.value == null) {
        FriendListFactory.createEmpty()
    } else {
        FriendListFactory.create()
    }

    SocialListLayout(
        isPending = pendingFlag.value,
        isBusy = busyFlag.value,
        isSpinner = spinnerFlag.value,
        isProcessing = processingFlag.value,
        screenState = dialogFlow.value,
        sections = sections,
        uiEventHandler = viewModel.eventHandler,
        loadingOutcome = loadingState.value,
        navigationOutcome = navState.value,
        retryOutcome = retryState.value,
        reportState = reportsFlow.value,
        modifier = modifier
    )
}

@Composable
fun SocialListLayout(
    isPending: Boolean,
    isBusy: Boolean,
    isSpinner: Boolean,
    isProcessing: Boolean,
    screenState: ScreenState,
    sections: SectionList,
    uiEventHandler: UiEventHandler,
    loadingOutcome: Outcome,
    navigationOutcome: Outcome,
    retryOutcome: Outcome,
    reportState: ReportStateMap,
    modifier: Modifier = Modifier
) {
    BaseSocialListScreen(
        screenTitle = UnityPlayerActivity.adjustValue(""),
        isBusy = isBusy,
        isSpinner = isSpinner,
        isProcessing = isProcessing,
        screenState = screenState,
        isPending = isPending,
        sections = sections,
        uiEventHandler = uiEventHandler,
        loadingOutcome = loadingOutcome,
        navigationOutcome = navigationOutcome,
        retryOutcome = retryOutcome,
        reportState = reportState,
        modifier = modifier,
        includeParentsContainer = true,
        lambdaFirstSlot = { BlockingNoticeComposable.RenderBlockingNotice() },
        lambdaSecondSlot = { }
    )
}
