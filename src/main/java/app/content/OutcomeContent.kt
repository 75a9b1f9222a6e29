package app.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.outcome.LoadingOutcome
import app.outcome.Outcome
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * Shows the search for a player while it runs; the player it finds opens in the player card.
 */
@Composable
fun OutcomeContent(handler: UiEventHandler, modifier: Modifier, outcome: Outcome) {
    if (outcome == LoadingOutcome) {
        LoadingScreen(modifier)
    }
}
