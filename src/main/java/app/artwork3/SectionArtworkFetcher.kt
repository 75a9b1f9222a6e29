/*
 * Builds the section query from the cursor, the section edge id and the two artwork requests, and
 * runs it under the profile id. Returns the nested section data, or throws if it is absent.
 */
package app.artwork3

import app.artwork.ArtworkRequestFactory
import app.graphql.PinotGamesSdkOptionsQuery
import app.graphql3.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.apollographql.apollo3.exception.ApolloException

/**
 * Fetches section artwork data from a GraphQL repository.
 */
internal class SectionArtworkFetcher(
    private val repository: GraphQLRepository,
    private val artworkParams: ArtworkRequestFactory,
    private val profileId: String?,
    private val sectionEdgeId: String,
    private val cursor: String?
) {
    suspend fun fetchArtwork(): PinotSectionData {
        val query = PinotGamesSdkOptionsQuery(cursor, sectionEdgeId, artworkParams.stillImageRequest(), artworkParams.thumbnailRequest())
        val result = repository.query(query, profileId)

        // A null at any link of this chain ends in the same ApolloException, including a missing
        // data payload.
        return result
            .data?.data?.config?.node?.pinotSectionData
            ?: throw ApolloException("No data found in response")
    }
}
