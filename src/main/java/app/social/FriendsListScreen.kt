package app.social

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.collections.FriendListFactory
import app.friends.ui.Availability
import app.lifecycle.collectLifecycleState
import app.lifecycle.collectLifecycleStateWithInitial
import app.model2.FriendItem
import app.model2.SocialPlayer
import app.sections.FriendSectionType
import app.sections.SectionData
import app.social4.SocialViewModel3
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.flow.asStateFlow
import playerdb.PresenceType

/** Sample player for previews. */
private val samplePlayer = SocialPlayer(
    id = UnityPlayerActivity.adjustValue(""),
    name = "name",
    profileImg = UnityPlayerActivity.adjustValue(""),
    availability = Availability.Away,
    labels = emptyList(),
    presenceType = PresenceType.CONNECTED,
)

/** A single sample friend with a [SocialPlayer] for previews. */
private val sampleFriends = arrayOf(FriendItem(samplePlayer))

/** Section name shared by the sample sections. */
private val sampleSectionName = UnityPlayerActivity.adjustValue("")

/** Sample sections with friends for preview. */
private val previewFriendsWithSection = listOf(
    SectionData(
        type = FriendSectionType.MyFriend,
        title = sampleSectionName,
        friends = FriendListFactory.of(*sampleFriends),
    ),
)

/** Sample sections without friends for preview. */
private val previewEmptyFriendsWithSection = listOf(
    SectionData(
        type = FriendSectionType.MyFriend,
        title = sampleSectionName,
        friends = FriendListFactory.empty(),
    ),
)

/**
 * Friends list screen.
 *
 * @param viewModel The social view model.
 * @param modifier Modifier for the layout.
 */
@Composable
public fun FriendsListScreen(viewModel: SocialViewModel3, modifier: Modifier = Modifier) {
    val handler = viewModel.uiEventHandler
    val settings = viewModel.isLoading.asStateFlow().collectLifecycleState()
    val screen = viewModel.isProcessing.asStateFlow().collectLifecycleState()
    val user = viewModel.isBlocking.asStateFlow().collectLifecycleState()
    val loadScreen = viewModel.uiState.asStateFlow().collectLifecycleState()
    val tracker = viewModel.isLoggedIn.asStateFlow().collectLifecycleState()
    val error = viewModel.dialogState.asStateFlow().collectLifecycleState()
    val request = viewModel.loadingState.asStateFlow().collectLifecycleState()
    val scalingState = viewModel.navigationState.asStateFlow().collectLifecycleState()
    val share = viewModel.retryState.asStateFlow().collectLifecycleState()
    val state = viewModel.sections.collectLifecycleStateWithInitial(FriendListFactory.empty()).value
    socialListScreenBody(
        title = UnityPlayerActivity.adjustValue(""),
        isLoading = settings.value,
        isProcessing = screen.value,
        isBlocking = user.value,
        uiState = loadScreen.value,
        isLoggedIn = tracker.value,
        sections = state,
        handler = handler,
        dialogState = error.value,
        loadingState = request.value,
        navigationState = scalingState.value,
        retryState = share.value,
        modifier = modifier,
        addFriendsContent = {
            with(AddFriendsButtonContent(handler)) { renderAddFriendsButton() }
        },
        actionButtonContent = {
            with(ActionButtonContent(handler)) { renderActionButton() }
        },
    )
}
