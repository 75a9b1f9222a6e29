package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import kotlinx.coroutines.flow.j0_2

interface GamePageViewModel {
    val gamePageState: j0_2<GamePageState>

    fun fetchGamePage()

    fun fetchMoreGamesForSection(fetchParams: FetchMoreGamesBySectionParams)

    fun onGameClicked(game: GraphQLGame)

    fun onGameImpression(trackingInfo: GameTrackingInfo)
}
