/*
 * Hosts the report dialog for one player, passing along the event handler, the per-source sheet
 * states and the report callback. It also feeds the dialog's query updates back into two states
 * that the caller owns.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.model2.ReportPlayerData
import app.model2.SocialPlayer
import app.social.actions.PlayerAction
import app.social.data.SheetDataMap
import app.social.search.SearchState
import app.social.sheet.SheetState
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.unity3d.player.UnityPlayerActivity
import playerdb.ActionSource

/**
 * Sheet host composable
 */
class SheetHost(
    val eventHandler: UiEventHandler,
    val sheetStates: SheetDataMap<ActionSource, SheetState>,
    val onReport: (Boolean, PlayerAction) -> Unit,
    val searchState: MutableState<SearchState>,
    val suggestionsState: MutableState<ReportPlayerData>
) {
    @Composable
    fun renderSheetHost(scope: BoxWithConstraintsScope, player: SocialPlayer) {
        // remember with no keys keeps the callback built on first composition, so the dialog
        // receives the same updateQuery instance on every recomposition.
        ReportDialogContent(
            scope = scope,
            player = player.id,
            internalEventHandler = eventHandler,
            searchState = searchState.value,
            internalState = sheetStates,
            onReport = onReport,
            updateQuery = remember { { data: ReportPlayerData -> updateQuery(searchState, suggestionsState, data) } }
        )
    }

    /**
     * Both writes go to MutableState, so anything reading the search or suggestion state
     * recomposes after each update coming from the dialog.
     */
    private fun updateQuery(
        searchState: MutableState<SearchState>,
        suggestionsState: MutableState<ReportPlayerData>,
        data: ReportPlayerData
    ) {
        // Example: a blank query such as spaces leaves Empty as it is; a query of "ab" while Empty
        // switches to Filled, and this function never sets it back to Empty.
        if (searchState.value is SearchState.Empty && data.query.isNotBlank()) {
            searchState.value = SearchState.Filled(UnityPlayerActivity.adjustValue(""))
        }
        // Runs for blank queries too, so suggestions always mirror the newest data.
        suggestionsState.value = data
    }
}
