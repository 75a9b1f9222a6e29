/*
 * Draws SocialListLayout with constant inputs for a preview, differing from
 * FriendsScreenAltPreview only in passing previewFriends as the sections.
 */
package app.social

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentMapOf
import app.outcome.SuccessOutcome
import app.social4.ScreenState
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

/** Preview of [SocialListLayout] with the sample friend sections. */
internal object FriendsScreenPreview {
    @Composable
    internal fun preview(theme: Theme) {
        // Only isProcessing is true among the four flags; the three outcomes are SuccessOutcome,
        // ScreenState is built from false, and events go to an EmptyUiEventHandler.
        SocialListLayout(
            isPending = false,
            isBusy = false,
            isSpinner = false,
            isProcessing = true,
            screenState = ScreenState(false),
            sections = previewFriends,
            uiEventHandler = EmptyUiEventHandler(),
            loadingOutcome = SuccessOutcome,
            navigationOutcome = SuccessOutcome,
            retryOutcome = SuccessOutcome,
            reportState = persistentMapOf(),
            modifier = Modifier.fillMaxSize(),
        )
    }

}
