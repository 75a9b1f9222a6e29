/*
 * Fetches one carousel section through a ProfileQuery and maps the outcome to a
 * DiscoverySectionResult. sectionCursor goes into the query as leaderboardName and pageCursor as
 * after, together with thumbnail and poster image parameters, and the repository call is scoped to
 * sectionId. The section fragment is unwrapped from pinotSectionByCursor. A missing fragment and
 * each caught Apollo exception become a Failure whose ErrorState tells the cases apart.
 */
package com.netflix.games.discovery.network

import app.artwork.ArtworkRequestFactory
import app.artwork3.GameListOperation
import app.error.ErrorState
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.graphql.ProfileQuery
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Suspend function that fetches a section. No cancellation logic.
 * Returns a [DiscoverySectionResult]; auth and GraphQL errors become failures.
 */
internal class SectionFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val graphQLArtworkParams: ArtworkRequestFactory,
    private val sectionId: String?,
    private val sectionCursor: String,
    private val pageCursor: String?,
) {
    suspend fun fetch(): DiscoverySectionResult {
        val query = ProfileQuery(
            leaderboardName = sectionCursor,
            after = pageCursor,
            first = 20,
            game = graphQLArtworkParams.thumbnailRequest(),
            previousGame = graphQLArtworkParams.posterRequest(),
        )
        return try {
            val response = graphQLRepository.query(query, entityId = sectionId)
            // Null data or a null pinotSectionByCursor gives a NO_DATA Failure instead of an
            // exception.
            val section = response.data?.pinotSectionByCursor?.pinotCarouselSectionFragment
            if (section != null) {
                DiscoverySectionResult.Success(section = section)
            } else {
                DiscoverySectionResult.Failure(status = ErrorState.NO_DATA)
            }
        } catch (e: AuthException) {
            DiscoverySectionResult.Failure(
                status = ErrorState.AUTH_ERROR,
                errorMessage = e.message,
            )
        } catch (e: GraphQLException) {
            DiscoverySectionResult.Failure(
                status = ErrorState.GRAPHQL_ERROR,
                errorMessage = e.message,
            )
        }
    }

    companion object {
        init {
            GameListOperation()
        }
    }
}
