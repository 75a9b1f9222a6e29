package app.social

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.collections.FriendListFactory
import app.outcome.SuccessOutcome
import app.social4.ScreenState
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

/** Preview of [SocialListLayout] with the sample friend sections. */
internal object FriendsScreenPreview {
    @Composable
    internal fun preview(theme: Theme) {
        SocialListLayout(
            isLoading = false,
            isProcessing = false,
            isBlocking = false,
            isUnblocking = true,
            uiState = ScreenState(false),
            sections = previewFriends,
            handler = EmptyUiEventHandler(),
            dialogState = SuccessOutcome,
            loadingState = SuccessOutcome,
            navigationState = SuccessOutcome,
            retryState = FriendListFactory.emptyRetryState(),
            modifier = Modifier.fillMaxSize(),
        )
    }

}
