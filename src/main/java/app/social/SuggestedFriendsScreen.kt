package app.social

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.collections.FriendListFactory
import app.lifecycle.collectLifecycleState
import app.lifecycle.collectLifecycleStateWithInitial
import app.model2.FriendItem
import app.sections.FriendSectionType
import app.sections.SectionData
import app.social4.SocialViewModel
import kotlinx.coroutines.flow.asStateFlow

/** Sample data for Suggested Friend section previews. */
private val previewSuggestedFriendSection = SectionData(
    type = FriendSectionType.SuggestedFriend,
    title = "Suggested Friends",
    friends = FriendListFactory.of<FriendItem>(),
)

private val suggestedFriendsList = listOf(previewSuggestedFriendSection)

/**
 * Suggested Friends / Add Friends screen.
 *
 * @param viewModel The social view model for state management and interactions.
 * @param modifier Modifier for the layout.
 */
@Composable
public fun SuggestedFriendsScreen(viewModel: SocialViewModel, modifier: Modifier = Modifier) {
    val handler = viewModel.uiEventHandler
    val section = viewModel.sections.collectLifecycleStateWithInitial(null).value
    val contentState = viewModel.contentState.asStateFlow().collectLifecycleState()
    socialListScreenBody(
        title = "Add Friends",
        isLoading = viewModel.isLoading.asStateFlow().collectLifecycleState().value,
        isProcessing = viewModel.isProcessing.asStateFlow().collectLifecycleState().value,
        isBlocking = viewModel.isBlocking.asStateFlow().collectLifecycleState().value,
        uiState = viewModel.uiState.asStateFlow().collectLifecycleState().value,
        isLoggedIn = viewModel.isLoggedIn.asStateFlow().collectLifecycleState().value,
        sections = section?.let { FriendListFactory.of(it) } ?: FriendListFactory.empty(),
        handler = handler,
        dialogState = viewModel.dialogState.asStateFlow().collectLifecycleState().value,
        loadingState = viewModel.loadingState.asStateFlow().collectLifecycleState().value,
        navigationState = viewModel.navigationState.asStateFlow().collectLifecycleState().value,
        retryState = viewModel.retryState.asStateFlow().collectLifecycleState().value,
        modifier = modifier,
        enableError = true,
        addFriendsContent = {
            with(SocialListContent(handler, contentState)) { render() }
        },
    )
}
