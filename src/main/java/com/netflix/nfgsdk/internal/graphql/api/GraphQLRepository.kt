package com.netflix.nfgsdk.internal.graphql.api

import cache.ProfileCacheKey
import g5.Mutation
import g5.Query

/**
 * retry429 stays false unless a caller passes true. operationType and requestId default to empty
 * strings.
 */
internal interface GraphQLRepository {
    suspend fun query(
        query: Query<*>,
        operationType: String = "",
        requestId: String = ""
    ): Any?

    suspend fun mutate(
        mutation: Mutation<*>,
        cacheInfo: ProfileCacheKey = ProfileCacheKey.DEFAULT,
        operationType: String = "",
        retry429: Boolean = false,
        requestId: String = ""
    ): Any?
}
