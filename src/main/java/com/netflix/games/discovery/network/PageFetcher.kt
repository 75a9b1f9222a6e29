/*
 * Fetches the games menu page with one GraphQL query and maps the outcome to a
 * DiscoveryPageResult. fetch builds request options from the shared companion menuPageOperation
 * and adds thumbnail and poster image parameters. It sends the query through GraphQLRepository,
 * scoped to pageId, and then unwraps the page fragment from the response. Missing data and each of
 * the two caught Apollo exception types become a Failure with its own ErrorState, so callers never
 * receive those exceptions.
 */
package com.netflix.games.discovery.network

import app.artwork.ArtworkRequestFactory
import app.artwork3.SdkMenuPageOperation
import app.error.ErrorState
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.graphql.PinotGamesSdkMenuPageQuery
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Suspend function that fetches a page. No cancellation logic.
 * Returns a [DiscoveryPageResult]; auth and GraphQL errors become failures.
 */
internal class PageFetcher(
    private val pageId: String?,
    private val graphQLRepository: GraphQLRepository,
    private val graphQLArtworkParams: ArtworkRequestFactory,
) {
    suspend fun fetch(): DiscoveryPageResult {
        // The options come from the single companion operation, so every PageFetcher instance
        // builds from the same object.
        val entityEvaluatedArtworkParams = SdkMenuPageOperation.createMenuPage(menuPageOperation)
        val query = PinotGamesSdkMenuPageQuery(
            first = 20,
            imageParamsForGamesIcon = graphQLArtworkParams.thumbnailRequest(),
            imageParamsForBanner = graphQLArtworkParams.posterRequest(),
            pinotGamesSdkRequestOptionsInput = entityEvaluatedArtworkParams,
        )
        return try {
            val response = graphQLRepository.query(query, entityId = pageId)
            // A null at any step of this chain, including null response data, gives a NO_DATA
            // Failure instead of an exception.
            val page = response.data?.pinotGamesSdkMenuPage?.onPinotDefaultGamesSdkPage?.pinotDefaultGamesSdkPageFragment
            if (page != null) {
                DiscoveryPageResult.Success(page = page)
            } else {
                DiscoveryPageResult.Failure(status = ErrorState.NO_DATA)
            }
        } catch (e: AuthException) {
            DiscoveryPageResult.Failure(
                status = ErrorState.AUTH_ERROR,
                errorMessage = e.message,
            )
        } catch (e: GraphQLException) {
            DiscoveryPageResult.Failure(
                status = ErrorState.GRAPHQL_ERROR,
                errorMessage = e.message,
            )
        }
    }

    companion object {
        @JvmField
        val menuPageOperation = SdkMenuPageOperation()
    }
}
