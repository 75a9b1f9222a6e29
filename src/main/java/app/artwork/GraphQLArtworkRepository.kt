/*
 * Sends Apollo queries and mutations through the settings holder's GraphQL client, adding optional
 * headers from the caller's arguments. Both paths then call prepareRequest, which adds the profile
 * key header and forces POST. When a session reporter exists, it also stores a log entry whose key
 * becomes a tag header. Headers must be in place before execute, so prepareRequest runs before
 * executeAndLog, which reports the response. The reporter is fetched once, at construction.
 */
package app.artwork

import app.lifecycle.EmptyBody
import cache.CacheEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import g5.d_2
import g5.e0_2
import g5.w_2
import cache.ProfileCacheKey
import session.SessionComponent
import settings.DefaultSettingsHolderC

internal class GraphQLArtworkRepository(val client: DefaultSettingsHolderC) : GraphQLRepository {
    /**
     * Read only once, when the repository is built. A null here turns off logging and the tag
     * headers for the whole life of this instance.
     */
    val logger = (EmptyBody.current() as SessionComponent?)?.sessionReporter

    override suspend fun <D : Query.Data> query(
        operation: e0_2<D>,
        movieId: String?,
        query: String?,
    ): d_2<D> {
        val request = client.graphQLClient.query(operation)
        // Added only for a non-null, non-empty value. The header name is the one mutate uses for
        // profileGuid, and the next line's name is shared with profileUuid.
        movieId.takeIf { !it.isNullOrEmpty() }?.also { request.addHttpHeader(UnityPlayerActivity.adjustValue("365D23041A070B0C0A433903150B1309041E43201F0E08080B005F29050405"), it) }
        query.takeIf { !it.isNullOrEmpty() }?.also { request.addHttpHeader(UnityPlayerActivity.adjustValue("365D23041A070B0C0A400208101B0414115C1B050405"), it) }

        // Queries always send the default profile key.
        val tag = prepareRequest(request, ProfileCacheKey.DEFAULT)
        // If execute throws, onComplete and onResponse are skipped and the exception reaches the
        // caller.
        return executeAndLog(request, tag) {
            val name = request.operation.name()
            logger?.onStart(tag, name)
            val data = request.execute()
            logger?.onComplete(tag, name)
            data
        }
    }

    override suspend fun <D : Mutation.Data> mutate(mutation: w_2<D>, accountUuid: ProfileCacheKey?, profileGuid: String?, isWatchlist: Boolean, profileUuid: String?): d_2<D> {
        val request = client.graphQLClient.mutation(mutation)
        profileGuid.takeIf { !it.isNullOrEmpty() }?.also { request.addHttpHeader(UnityPlayerActivity.adjustValue("365D23041A070B0C0A433903150B1309041E43201F0E08080B005F29050405"), it) }

        // A false flag adds no header at all, so the only value ever sent is the literal true.
        if (isWatchlist) {
            request.addHttpHeader(UnityPlayerActivity.adjustValue("365D23041A070B0C0A433903150B1309041E432208101B0414115F3B0308134335080E170003"), "true")
        }

        profileUuid.takeIf { !it.isNullOrEmpty() }?.also { request.addHttpHeader(UnityPlayerActivity.adjustValue("365D23041A070B0C0A400208101B0414115C1B050405"), it) }

        // A null accountUuid falls back to the default key, the same key that query uses.
        val tag = prepareRequest(request, accountUuid ?: ProfileCacheKey.DEFAULT)
        return executeAndLog(request, tag) {
            val name = request.operation.name()
            logger?.onStart(tag, name)
            val data = request.execute()
            logger?.onComplete(tag, name)
            data
        }
    }

    suspend fun <D : Operation.Data> executeAndLog(
        request: ApolloCall<*>,
        tag: String?,
        function: suspend () -> d_2<D>
    ): d_2<D> {
        val data = function()
        logger?.onResponse(request, data, tag)
        return data
    }

    /**
     * The tag is the key returned by the reporter cache's store call. It is null when there is no
     * reporter or when store returns null. The key also locates the stored entry, which then gets
     * the marker update and one more appended value.
     */
    fun prepareRequest(request: ApolloCall<*>, requestTypeName: ProfileCacheKey): String? {
        val tag = logger?.let { logger ->
            val logEntry = CacheEntry(3)
            logEntry.append(UnityPlayerActivity.adjustValue("29020C1106302B34070B0214"))
            logEntry.append(request.operation.name())
            val marker = UnityPlayerActivity.adjustValue("0C150B0E1C043610171C09")
            logEntry.append(marker)
            logger.cache.store(logEntry)?.also {
                logger.cache.entries[it]?.update(marker)
                logger.cache.entries[it]?.append(UnityPlayerActivity.adjustValue("1F05081317"))
            }
        }

        val decodedValue = requestTypeName.toString()
        // This also switches every request to POST, queries included.
        request.addHttpHeader(UnityPlayerActivity.adjustValue("365D23041A070B0C0A433903150B1309041E4326020D02041E48221C19021307151E"), decodedValue).httpMethod(HttpMethod.Post)

        if (tag != null) {
            request.addHttpHeader(UnityPlayerActivity.adjustValue("365D23041A070B0C0A40041F000D0809025C0D1C43141D041524111A19020F2705"), tag)
                .addHttpHeader(UnityPlayerActivity.adjustValue("365D23041A070B0C0A400208101B0414115C1A1F1D0D0B1702095C1B050405"), tag)
        }
        return tag
    }
}
