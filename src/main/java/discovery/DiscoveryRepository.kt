package discovery

import app.artwork3.DiscoveryHomeFetcher
import app.artwork3.GameDetailFetcher
import app.artwork3.SectionArtworkFetcher
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult
import com.netflix.games.discovery.network.PageFetcher
import com.netflix.games.discovery.network.SectionFetcher
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.unity3d.player.UnityPlayerActivity
import data.DataSource
import errors.ErrorState
import app.graphql.HomePageData
import app.graphql3.PinotSectionData

/**
 * source is a val set from a DiscoveryConfig, so the casts back to DiscoveryConfig in each method
 * always succeed.
 */
class DiscoveryRepository(config: DiscoveryConfig) : DiscoveryRepo {
    @JvmField
    val source: DataSource = config

    /**
     * Page and section fetches turn a missing profile or a null fetch into a GENERIC failure
     * result. The other three fetches throw IllegalStateException through error() instead.
     */
    override suspend fun fetchPage(): DiscoveryPageResult {
        // Without an active profile the page falls back to a failure result.
        val cfg = source as DiscoveryConfig
        // The profile GUID is read on every call, so a profile switch applies from the next fetch.
        val uid = cfg.userAgent?.currentProfileGuid ?: return DiscoveryPageResult.PageFailure(ErrorState.GENERIC)
        val context = (source as DiscoveryConfig).queryContext

        return PageFetcher(
            userId = uid,
            graphQLRepository = context.graphQLRepository,
            request = context.artworkRequestFactory,
        ).fetch() ?: DiscoveryPageResult.PageFailure(ErrorState.GENERIC)
    }

    override suspend fun fetchSection(listId: String, cursor: String): DiscoverySectionResult {
        val cfg = source as DiscoveryConfig
        val uid = cfg.userAgent?.currentProfileGuid ?: return DiscoverySectionResult.SectionFailure(ErrorState.GENERIC)
        val context = (source as DiscoveryConfig).queryContext

        return SectionFetcher(
            repo = context.graphQLRepository,
            request = context.artworkRequestFactory,
            userId = uid,
            listId = listId,
            cursor = cursor,
        ).decodeTable() ?: DiscoverySectionResult.SectionFailure(ErrorState.GENERIC)
    }

    /**
     * It throws the same message whether no profile is active or the fetcher returns null.
     */
    override suspend fun fetchGameById(gameId: Int): PinotGameDetailPageQuery.Game {
        val cfg = source as DiscoveryConfig
        val uid = cfg.userAgent?.currentProfileGuid
            ?: error(UnityPlayerActivity.adjustValue("3B0308134E11150A14071C0841000E1345010B1C08021A0403"))
        val context = (source as DiscoveryConfig).queryContext

        return GameDetailFetcher(
            gameId = gameId,
            userId = uid,
            repo = context.graphQLRepository,
            request = context.artworkRequestFactory,
        )
            .fetchGame()
            ?: error(UnityPlayerActivity.adjustValue("3B0308134E11150A14071C0841000E1345010B1C08021A0403"))
    }

    /**
     * The query is passed as listId and filters as cursor.
     */
    override suspend fun fetchSearchResults(query: String, filters: String): PinotSectionData {
        val cfg = source as DiscoveryConfig
        val uid = cfg.userAgent?.currentProfileGuid
            ?: error(UnityPlayerActivity.adjustValue("3B0308134E11150A14071C0841000E1345010B1C08021A0403"))
        val context = (source as DiscoveryConfig).queryContext

        return SectionArtworkFetcher(
            repo = context.graphQLRepository,
            request = context.artworkRequestFactory,
            userId = uid,
            listId = query,
            cursor = filters,
        ).fetchArtwork() ?: error(UnityPlayerActivity.adjustValue("3B0308134E11150A14071C0841000E1345010B1C08021A0403"))
    }

    /**
     * gameId is passed as itemUniqueId, and itemUniqueId as cursor.
     */
    override suspend fun fetchGameDetail(gameId: String, itemUniqueId: String): HomePageData {
        val cfg = source as DiscoveryConfig
        val uid = cfg.userAgent?.currentProfileGuid
            ?: error(UnityPlayerActivity.adjustValue("3B0308134E11150A14071C0841000E1345010B1C08021A0403"))
        val context = (source as DiscoveryConfig).queryContext

        return DiscoveryHomeFetcher(
            repo = context.graphQLRepository,
            request = context.artworkRequestFactory,
            itemUniqueId = gameId,
            cursor = itemUniqueId,
            userId = uid,
        ).fetchHome() ?: error(UnityPlayerActivity.adjustValue("3B0308134E11150A14071C0841000E1345010B1C08021A0403"))
    }
}
