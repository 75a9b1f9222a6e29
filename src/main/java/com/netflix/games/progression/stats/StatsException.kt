package com.netflix.games.progression.stats

import com.apollographql.apollo3.exception.ApolloException as GraphQLException

/**
 * An exception thrown when submitting a batch of stats fails.
 */
class StatsException(
    @JvmField val errorCode: Int,
    cause: GraphQLException?
) : Exception("SubmitStatsBatchRequest threw an exception", cause)
