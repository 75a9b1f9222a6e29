package com.netflix.nfgsdk.internal.graphql.api

import cache.ProfileCacheKey
import g5.Mutation
import g5.Query
import g5.d_2

/**
 * isProfileSwitch stays false unless a caller passes true. The ids default to empty strings, and
 * an empty or null id is not sent.
 */
interface GraphQLRepository {
    suspend fun <D : Query.Data> query(
        query: Query<D>,
        entityId: String? = "",
        requestUuid: String? = ""
    ): d_2<D>

    suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        cacheInfo: ProfileCacheKey? = ProfileCacheKey.DEFAULT,
        profileId: String? = "",
        isProfileSwitch: Boolean = false,
        handleUniqueId: String? = ""
    ): d_2<D>
}
