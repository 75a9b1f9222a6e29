/*
 * Serves discovery data by looking up the active profile guid from the config and passing it,
 * along with the game data store's GraphQL repository and artwork request factory, to a fetcher
 * that is built anew for each call. Nothing is cached between calls; the config is the only shared
 * state. A missing profile is handled in two ways. The two methods that return result types turn
 * it into a Failure with ErrorState.GENERIC. The other three throw IllegalStateException through
 * error().
 */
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
import app.error.ErrorState
import app.graphql.HomePageData
import app.graphql3.PinotSectionData

/**
 * Every method casts source back to DiscoveryConfig. The cast cannot fail because source is a
 * final val set from the constructor's DiscoveryConfig.
 */
class DiscoveryRepository(config: DiscoveryConfig) : DiscoveryRepo {
    /**
     * JvmField makes source a plain public field for Java callers, with no getter.
     */
    @JvmField
    val source: DataSource = config

    override suspend fun fetchGamePage(): DiscoveryPageResult {
        // Without an active profile the page falls back to a failure result.
        val cfg = source as DiscoveryConfig
        val uid = cfg.userAgent?.currentProfileGuid ?: return DiscoveryPageResult.Failure(ErrorState.GENERIC)
        val context = (source as DiscoveryConfig).gameDataStore

        // The profile guid is passed as pageId, so each profile loads its own page.
        return PageFetcher(
            pageId = uid,
            graphQLRepository = context.graphQLRepository,
            graphQLArtworkParams = context.artworkRequestFactory,
        ).fetch()
    }

    /**
     * The profile guid goes in as sectionId. The required sectionCursor and the nullable
     * entityCursor are passed through unchanged; entityCursor becomes pageCursor, and null is
     * allowed.
     */
    override suspend fun fetchMoreGames(sectionCursor: String, entityCursor: String?): DiscoverySectionResult {
        val cfg = source as DiscoveryConfig
        val uid = cfg.userAgent?.currentProfileGuid ?: return DiscoverySectionResult.Failure(ErrorState.GENERIC)
        val context = (source as DiscoveryConfig).gameDataStore

        return SectionFetcher(
            graphQLRepository = context.graphQLRepository,
            graphQLArtworkParams = context.artworkRequestFactory,
            sectionId = uid,
            sectionCursor = sectionCursor,
            pageCursor = entityCursor,
        ).fetch()
    }

    /**
     * A missing profile and a null fetch result throw the same message, so callers cannot tell
     * these two cases apart by the text.
     */
    override suspend fun getGame(gameId: Int): PinotGameDetailPageQuery.Game {
        val cfg = source as DiscoveryConfig
        val uid = cfg.userAgent?.currentProfileGuid
            ?: error(UnityPlayerActivity.adjustValue("3B0308134E11150A14071C0841000E1345010B1C08021A0403"))
        val context = (source as DiscoveryConfig).gameDataStore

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
     * endCursor may be null and is forwarded as cursor. A missing profile and a null result from
     * fetchArtwork throw alike.
     */
    override suspend fun getSectionEntities(sectionEdgeId: String, endCursor: String?): PinotSectionData {
        val cfg = source as DiscoveryConfig
        val uid = cfg.userAgent?.currentProfileGuid
            ?: error(UnityPlayerActivity.adjustValue("3B0308134E11150A14071C0841000E1345010B1C08021A0403"))
        val context = (source as DiscoveryConfig).gameDataStore

        return SectionArtworkFetcher(
            repository = context.graphQLRepository,
            artworkParams = context.artworkRequestFactory,
            profileId = uid,
            sectionEdgeId = sectionEdgeId,
            cursor = endCursor,
        ).fetchArtwork() ?: error(UnityPlayerActivity.adjustValue("3B0308134E11150A14071C0841000E1345010B1C08021A0403"))
    }

    /**
     * path and cursor go straight to the fetcher. A null result from fetchHome is treated the same
     * way as a missing profile.
     */
    override suspend fun getMoreSections(path: String, cursor: String?): HomePageData {
        val cfg = source as DiscoveryConfig
        val uid = cfg.userAgent?.currentProfileGuid
            ?: error(UnityPlayerActivity.adjustValue("3B0308134E11150A14071C0841000E1345010B1C08021A0403"))
        val context = (source as DiscoveryConfig).gameDataStore

        return DiscoveryHomeFetcher(
            repo = context.graphQLRepository,
            request = context.artworkRequestFactory,
            path = path,
            cursor = cursor,
            userId = uid,
        ).fetchHome() ?: error(UnityPlayerActivity.adjustValue("3B0308134E11150A14071C0841000E1345010B1C08021A0403"))
    }
}
