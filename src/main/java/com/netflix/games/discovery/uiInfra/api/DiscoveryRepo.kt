package com.netflix.games.discovery.uiInfra.api

import app.graphql.HomePageData
import app.graphql3.PinotSectionData
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery

/**
 * The games that the menus and the game details page show, for the current profile.
 */
interface DiscoveryRepo {
    /** The games menu page. */
    suspend fun fetchGamePage(): DiscoveryPageResult

    /** The next games of the section at [sectionCursor], after [entityCursor]. */
    suspend fun fetchMoreGames(sectionCursor: String, entityCursor: String?): DiscoverySectionResult

    /** The discovery page at [path], from its first section or from [cursor] on. */
    suspend fun getMoreSections(path: String, cursor: String?): HomePageData

    suspend fun getGamePage(path: String): HomePageData = getMoreSections(path, null)

    /** The next entities of the section [sectionEdgeId], after [endCursor]. */
    suspend fun getSectionEntities(sectionEdgeId: String, endCursor: String?): PinotSectionData

    /** One game, for its details page. */
    suspend fun getGame(gameId: Int): PinotGameDetailPageQuery.Game
}
