/*
 * Holds four composable lambdas created once: two render inside a BoxWithConstraintsScope, and two
 * take a Theme and call a preview object.
 */
package app.social

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import com.netflix.hawkins.consumer.tokens.Theme

/** Shared composable lambda instances. */
object ComposableSingletons {
    val lambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
        BlockingNoticeComposable.RenderBlockingNotice()
    }
    val lambda2: @Composable BoxWithConstraintsScope.() -> Unit = {
        with(BlockedPlayersEmptyState) { renderEmptyMessage() }
    }

    /**
     * Both preview lambdas pass the theme straight to the matching preview function.
     */
    val lambda3: @Composable (theme: Theme) -> Unit = { FriendsScreenPreview.preview(it) }
    val lambda4: @Composable (theme: Theme) -> Unit = { FriendsScreenAltPreview.preview(it) }
}
