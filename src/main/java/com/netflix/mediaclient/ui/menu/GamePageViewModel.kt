/*
 * Contract for the game page screen: callers observe gamePageState, while the fetch calls and the
 * click and impression events are the inputs that act on it. Loading more for a single section
 * takes its cursors from FetchMoreGamesBySectionParams.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import kotlinx.coroutines.flow.StateFlow

interface GamePageViewModel {
    val gamePageState: StateFlow<GamePageState>

    fun fetchGamePage()

    fun fetchMoreGamesForSection(fetchParams: FetchMoreGamesBySectionParams)

    fun onGameClicked(game: GraphQLGame)

    fun onGameImpression(trackingInfo: GameTrackingInfo)
}
