/*
 * Converts one carousel section from a GraphQL response into a GameSection. An edge becomes a
 * GraphQLGame only when it has an app-icon entity, a game summary and contextual artwork. Each
 * kept game gets tracking info from the request id, the section index, the section's shared track
 * id and its own edge index. Missing counts and page info fall back to 0, false or null.
 */
package app.games

import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import app.graphql3.PinotCarouselSection2

object GameSectionMapper {
    fun toGameSection(
        requestId: String,
        sectionCursor: String,
        sectionFragment: PinotCarouselSection2,
        sectionIndex: Int
    ): GameSection {
        val graphQLGames = mutableListOf<GraphQLGame>()
        val trackId = sectionFragment.loggingData?.trackId

        // gameIndex counts every edge, skipped ones included, so directPageIndex can have gaps;
        // for edges [valid, null, valid], the two games get 0 and 2.
        sectionFragment.entities?.edges?.forEachIndexed { gameIndex, edge ->
            val entity = edge?.node?.pinotAppIconEntityTreatmentFragment
            val gameEntity = entity?.unifiedEntity?.onGame?.gameSummary
            val contextualArtworkArtwork = entity?.contextualArtwork?.artwork
            if (null != entity && null != gameEntity && null != contextualArtworkArtwork) {
                graphQLGames.add(
                    GraphQLGame(
                        gameSummary = gameEntity,
                        artUrl = contextualArtworkArtwork.url,
                        onPress = entity.onPress,
                        trackingInfo = GameTrackingInfo(
                            position = gameEntity.position,
                            entityId = entity.unifiedEntity?.unifiedEntityId,
                            requestId = requestId,
                            directPageIndex = gameIndex,
                            trackId = trackId,
                            artworkKey = contextualArtworkArtwork.key,
                            sectionIndex = sectionIndex
                        )
                    )
                )
            }
        }

        // Section artwork is null when the treatment fragment is absent; otherwise each of its
        // fields may still be null.
        val sectionArtwork = sectionFragment.sectionTreatment?.fragment?.let {
            GameSection.Artwork(
                imageUrl = it.banner?.item?.url,
                headline = it.headline,
                subheadline = it.subHeadline
            )
        }

        // totalEntitlementCount is the response's totalCount, not games.size, so it can differ
        // from the number of games kept.
        return GameSection(
            cursor = sectionCursor,
            artwork = sectionArtwork,
            displayString = sectionFragment.displayString,
            totalEntitlementCount = sectionFragment.entities?.totalCount ?: 0,
            games = graphQLGames,
            hasNextPage = sectionFragment.entities?.pageInfo?.hasNextPage ?: false,
            endCursor = sectionFragment.entities?.pageInfo?.endCursor
        )
    }

}
