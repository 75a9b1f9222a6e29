package app.artwork3

import app.artwork.ArtworkRequestFactory
import app.artwork2.PinotGamesSdkHomeRequestOptionsInput
import app.graphql.HomePageData
import app.graphql.PinotGamesSdkMenuPageNewQuery
import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Fetches the discovery page at [path] for the profile [userId], from [cursor] on, with box art
 * and app icon artwork.
 */
internal class DiscoveryHomeFetcher(
    private val repo: GraphQLRepository,
    private val request: ArtworkRequestFactory,
    private val path: String,
    private val cursor: String?,
    private val userId: String,
) {
    suspend fun fetchHome(): HomePageData? {
        val options = PinotGamesSdkHomeRequestOptionsInput(Optional.Present(null), path)
        val query = PinotGamesSdkMenuPageNewQuery(options, cursor, request.posterRequest(), request.thumbnailRequest())
        return repo.query(query, userId).data
    }
}
