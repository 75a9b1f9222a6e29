/*
 * Chooses one of four caller-supplied slots by the kind of outcome and draws it inside a
 * full-width BoxWithConstraints, so each slot sees the available width constraints. An error shows
 * the header, loading shows the body, completion shows the item, and idle shows the footer.
 */
package app.cards

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model2.SocialPlayer
import app.outcome.Outcome as SheetState
import app.outcome.CompletedOutcome
import app.outcome.ErrorOutcome
import app.outcome.IdleOutcome
import app.outcome.LoadingOutcome

/**
 * Sheet content wrapper
 * Provides content slots for sheet layout
 */
class SheetContentWrapper(
    val headerContent: @Composable BoxWithConstraintsScope.() -> Unit,
    val bodyContent: @Composable BoxWithConstraintsScope.() -> Unit,
    val itemContent: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit,
    val footerContent: @Composable BoxWithConstraintsScope.() -> Unit
) {
    @Composable
    fun render(scope: AnimatedContentScope, sheetState: SheetState) {
        // Shows the slot that matches the current sheet state
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // Example: a CompletedOutcome holding a SocialPlayer renders itemContent with that
            // player, while a completed outcome holding any other type makes the cast throw
            // ClassCastException during composition.
            when (sheetState) {
                is ErrorOutcome -> headerContent(this)
                LoadingOutcome -> bodyContent(this)
                is CompletedOutcome<*> -> itemContent(this, sheetState.data as SocialPlayer)
                IdleOutcome -> footerContent(this)
            }
        }
    }
}
