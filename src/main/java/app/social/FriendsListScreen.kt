/*
 * Builds the friends list screen by reading each state flow of SocialViewModel3 with
 * collectAsStateWithLifecycle and handing the current values to BaseSocialListScreen, together
 * with two slot lambdas. Both slots reuse the view model's single uiEventHandler, so the Add
 * Friends button and the bottom-end avatars both dispatch OnAddFriendsClick through the same
 * handler. The file also defines private sample data: one player, a section list holding that
 * friend and a section list with no items.
 */
package app.social

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import app.friends.ui.Availability
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model2.FriendItem
import app.model2.SocialPlayer
import app.sections.FriendSectionType
import app.sections.SectionData
import app.social4.SocialViewModel3
import com.unity3d.player.UnityPlayerActivity
import playerdb.PresenceType

/** Sample player for previews. */
private val samplePlayer = SocialPlayer(
    id = UnityPlayerActivity.adjustValue(""),
    name = "name",
    avatarUrl = UnityPlayerActivity.adjustValue(""),
    availability = Availability.Away,
    socialEvidences = emptyList(),
    socialRelationship = PresenceType.CONNECTED,
)

/** A single sample friend with a [SocialPlayer] for previews. */
private val sampleFriends = arrayOf(FriendItem(samplePlayer))

/** Section name shared by the sample sections. */
private val sampleSectionName = UnityPlayerActivity.adjustValue("")

/** Sample sections with friends for preview. */
private val previewFriendsWithSection = listOf(
    SectionData(
        sectionType = FriendSectionType.MyFriend,
        headerText = sampleSectionName,
        items = persistentListOf(*sampleFriends),
    ),
)

/** Sample sections without friends for preview. */
private val previewEmptyFriendsWithSection = listOf(
    SectionData(
        sectionType = FriendSectionType.MyFriend,
        headerText = sampleSectionName,
        items = persistentListOf(),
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
    // Read once, then captured by both slot lambdas and also passed as uiEventHandler, so every
    // event from this screen reaches the same handler.
    val handler = viewModel.uiEventHandler
    // Each flow is collected with lifecycle awareness, so values stop updating while the lifecycle
    // is below started; sections start from an empty persistent list until the flow emits, while
    // the other flows are collected without an initial value and supply their own current one.
    BaseSocialListScreen(
        screenTitle = UnityPlayerActivity.adjustValue(""),
        isBusy = viewModel.busyFlag.collectAsStateWithLifecycle().value,
        isSpinner = viewModel.spinnerFlag.collectAsStateWithLifecycle().value,
        isProcessing = viewModel.processingFlag.collectAsStateWithLifecycle().value,
        screenState = viewModel.dialogFlow.collectAsStateWithLifecycle().value,
        isPending = viewModel.pendingFlag.collectAsStateWithLifecycle().value,
        sections = viewModel.sections.collectAsStateWithLifecycle(persistentListOf()).value,
        uiEventHandler = handler,
        loadingOutcome = viewModel.loadingState.collectAsStateWithLifecycle().value,
        navigationOutcome = viewModel.navigationState.collectAsStateWithLifecycle().value,
        retryOutcome = viewModel.retryState.collectAsStateWithLifecycle().value,
        reportState = viewModel.itemsByTitle.collectAsStateWithLifecycle().value,
        modifier = modifier,
        lambdaFirstSlot = {
            with(AddFriendsButtonContent(handler)) { renderAddFriendsButton() }
        },
        lambdaSecondSlot = {
            with(ActionButtonContent(handler)) { renderActionButton() }
        },
    )
}
