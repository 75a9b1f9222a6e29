/*
 * Defines the result types that the discovery fetchers return. Each of the two sealed interfaces
 * pairs a Success that carries fetched data with a Failure that carries an ErrorState and an
 * optional message. Callers can branch exhaustively with when, and they can read status on either
 * branch without casting.
 */
package com.netflix.games.discovery.network

import app.error.ErrorState
import app.graphql3.PinotCarouselSection2
import app.graphql3.Profile3

class DiscoveryNetwork {
    sealed interface DiscoveryPageResult {
        val status: ErrorState

        data class Success(
            val page: Profile3,
        ) : DiscoveryPageResult {
            /**
             * Success always reports SUCCESS, but a caller still has to match on the type to reach
             * the payload.
             */
            override val status = ErrorState.SUCCESS
        }

        data class Failure(
            override val status: ErrorState,
            val errorMessage: String? = null,
            val page: Profile3? = null,
        ) : DiscoveryPageResult
    }

    sealed interface DiscoverySectionResult {
        val status: ErrorState

        data class Success(
            val section: PinotCarouselSection2,
        ) : DiscoverySectionResult {
            override val status = ErrorState.SUCCESS
        }

        /**
         * The fetchers set only status and errorMessage here and leave section null.
         */
        data class Failure(
            override val status: ErrorState,
            val errorMessage: String? = null,
            val section: PinotCarouselSection2? = null,
        ) : DiscoverySectionResult
    }
}
