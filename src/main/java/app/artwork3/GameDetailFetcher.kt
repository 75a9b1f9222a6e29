package app.artwork3

import app.artwork.ArtworkRequestFactory
import app.graphql.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

/**
 * Fetches one game for its details page, for the profile [userId], with its icon, billboard and
 * trailer artwork.
 */
internal class GameDetailFetcher(
    private val gameId: Int,
    private val userId: String,
    private val repo: GraphQLRepository,
    private val request: ArtworkRequestFactory,
) {
    suspend fun fetchGame(): Game? {
        val still = request.stillImageRequest()
        val query = PinotGameDetailPageQuery(gameId, request.thumbnailRequest(), still, still, still)
        return repo.query(query, userId).data?.games?.firstOrNull()
    }
}
