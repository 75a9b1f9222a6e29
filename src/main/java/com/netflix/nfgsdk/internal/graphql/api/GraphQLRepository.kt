package com.netflix.nfgsdk.internal.graphql.api

import cache.ProfileCacheKey
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query

/**
 * isProfileSwitch stays false unless a caller passes true. The ids default to empty strings, and
 * an empty or null id is not sent.
 */
interface GraphQLRepository {
    suspend fun <D : Query.Data> query(
        query: Query<D>,
        entityId: String? = "",
        requestUuid: String? = ""
    ): ApolloResponse<D>

    suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        cacheInfo: ProfileCacheKey? = ProfileCacheKey.DEFAULT,
        profileId: String? = "",
        isProfileSwitch: Boolean = false,
        handleUniqueId: String? = ""
    ): ApolloResponse<D>
}
