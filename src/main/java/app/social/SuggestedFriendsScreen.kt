/*
 * Builds the suggested friends screen from SocialViewModel: it collects the view model's flows,
 * wraps the single section the view model emits into a list, and passes SocialListContent as the
 * only slot, which renders the current content outcome. Error display is switched on for this
 * screen through enableError.
 */
package app.social

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model2.FriendItem
import app.sections.FriendSectionType
import app.sections.SectionData
import app.social4.SocialViewModel

/** Sample data for Suggested Friend section previews. */
private val previewSuggestedFriendSection = SectionData(
    sectionType = FriendSectionType.SuggestedFriend,
    headerText = "Suggested Friends",
    items = persistentListOf<FriendItem>(),
)

/**
 * Wraps the sample section in a plain list; that section holds no friend items.
 */
private val suggestedFriendsList = listOf(previewSuggestedFriendSection)

/**
 * Suggested Friends / Add Friends screen.
 *
 * @param viewModel The social view model for state management and interactions.
 * @param modifier Modifier for the layout.
 */
@Composable
public fun SuggestedFriendsScreen(viewModel: SocialViewModel, modifier: Modifier = Modifier) {
    // Starts as null until the flow emits; below, null becomes an empty persistent list and one
    // section becomes a one-item list.
    val section = viewModel.sections.collectAsStateWithLifecycle(null).value
    // Kept as a State rather than a value so SocialListContent reads it only inside its own
    // render.
    val contentState = viewModel.contentState.collectAsStateWithLifecycle()
    val handler = viewModel.uiEventHandler
    BaseSocialListScreen(
        screenTitle = "Add Friends",
        isBusy = viewModel.busyFlag.collectAsStateWithLifecycle().value,
        isSpinner = viewModel.spinnerFlag.collectAsStateWithLifecycle().value,
        isProcessing = viewModel.processingFlag.collectAsStateWithLifecycle().value,
        screenState = viewModel.dialogFlow.collectAsStateWithLifecycle().value,
        isPending = viewModel.pendingFlag.collectAsStateWithLifecycle().value,
        sections = section?.let { persistentListOf(it) } ?: persistentListOf(),
        uiEventHandler = handler,
        loadingOutcome = viewModel.loadingState.collectAsStateWithLifecycle().value,
        navigationOutcome = viewModel.navigationState.collectAsStateWithLifecycle().value,
        retryOutcome = viewModel.retryState.collectAsStateWithLifecycle().value,
        reportState = viewModel.itemsByTitle.collectAsStateWithLifecycle().value,
        modifier = modifier,
        enableError = true,
        lambdaFirstSlot = {
            with(SocialListContent(handler, contentState)) { render() }
        },
    )
}
