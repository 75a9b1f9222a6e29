/*
 * Collects the friends view model's flows as Compose state and passes them to the shared social
 * list screen, with the blocking notice in the first slot. bindSocialListState reads every flow
 * with lifecycle awareness. It turns the player list into a single MyFriend section in which each
 * player is wrapped in UnblockItem. SocialListLayout holds no state: it forwards those values and
 * adds a fixed title, the parents-container flag and the slot contents. The two top-level lists
 * provide a filled and an empty sample section for previews.
 */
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
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.flow.asStateFlow
import app.outcome.Outcome
import app.model2.UnblockItem
import playerdb.ActionSource
import playerdb.PresenceType

/**
 * Sample data: one MyFriend section holding a single connected player who is away and has no
 * social evidence.
 */
val previewFriends = persistentListOf(
    SectionData(
        sectionType = FriendSectionType.MyFriend,
        headerText = null,
        items = persistentListOf(
            SocialPlayerEntry(
                player = SocialPlayer(
                    id = UnityPlayerActivity.adjustValue(""),
                    name = "name",
                    avatarUrl = UnityPlayerActivity.adjustValue(""),
                    availability = Availability.Away,
                    socialEvidences = emptyList(),
                    socialRelationship = PresenceType.CONNECTED
                )
            )
        )
    )
)

/**
 * A MyFriend section with no items, used to show how the screen looks with no entries.
 */
val previewEmptyFriends = persistentListOf(
    SectionData(
        sectionType = FriendSectionType.MyFriend,
        headerText = null,
        items = persistentListOf()
    )
)

@Composable
fun bindSocialListState(
    viewModel: FriendsViewModel,
    modifier: Modifier = Modifier
) {
    // asStateFlow gives a read-only view, and collectAsStateWithLifecycle starts from the flow's
    // current value and stops collecting while the lifecycle is below STARTED.
    val busyFlag = viewModel.busyFlag.asStateFlow().collectAsStateWithLifecycle()
    val spinnerFlag = viewModel.spinnerFlag.asStateFlow().collectAsStateWithLifecycle()
    val pendingFlag = viewModel.pendingFlag.asStateFlow().collectAsStateWithLifecycle()
    val processingFlag = viewModel.processingFlag.asStateFlow().collectAsStateWithLifecycle()
    val dialogFlow = viewModel.dialogFlow.asStateFlow().collectAsStateWithLifecycle()
    // This flow is not a StateFlow, so it needs an initial value; null here means no data has
    // arrived yet.
    val sectionsFlow = viewModel.sectionsFlow.collectAsStateWithLifecycle(initialValue = null)
    val loadingState = viewModel.loadingState.asStateFlow().collectAsStateWithLifecycle()
    val navState = viewModel.navigationState.asStateFlow().collectAsStateWithLifecycle()
    val retryState = viewModel.retryState.asStateFlow().collectAsStateWithLifecycle()
    val reportsFlow = viewModel.itemsByTitle.asStateFlow().collectAsStateWithLifecycle()
    // For example, an emission of three players gives one section with three UnblockItem entries
    // and true as the third argument, while null before the first emission gives no sections at
    // all rather than one empty section.
    val sections = sectionsFlow.value?.let { players ->
        persistentListOf(SectionData(FriendSectionType.MyFriend, null, true, players.map { UnblockItem(it) }.toImmutableList()))
    } ?: persistentListOf()

    // Each .value read is tracked, so a change in any collected flow recomposes this call with
    // fresh arguments.
    SocialListLayout(
        isPending = pendingFlag.value,
        isBusy = busyFlag.value,
        isSpinner = spinnerFlag.value,
        isProcessing = processingFlag.value,
        screenState = dialogFlow.value,
        sections = sections,
        uiEventHandler = viewModel.uiEventHandler,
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
    sections: ImmutableList<SectionData>,
    uiEventHandler: UiEventHandler,
    loadingOutcome: Outcome,
    navigationOutcome: Outcome,
    retryOutcome: Outcome,
    reportState: ImmutableMap<String, ImmutableMap<ActionSource, Outcome>>,
    modifier: Modifier = Modifier
) {
    // The first slot always shows the blocking notice and the second slot is left empty, so
    // callers cannot change either one.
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
