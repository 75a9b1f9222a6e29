/*
 * Fetches the current player's block list and turns each entry into a SocialPlayerEntry2 marked
 * BLOCKED. execute runs the query held in blockedCache, reads ngpCurrentPlayer.source.blocks and
 * hands the list to mapBlocked, which turns a null at any step of that path into error -1. An
 * ApolloException becomes -7 with its message, unless the response already holds GraphQL errors,
 * in which case the first error decides the result.
 */
package app.graphql2

import app.graphql.Block
import app.graphql.NgpPlayerPrivacyBlocksQuery
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import g5.d_2
import com.apollographql.apollo3.exception.ApolloException
import playerdb.PresenceType

class BlockedListFetcher(private val graphQLRepository: GraphQLRepository, private val currentProfileGuid: String) {

    /**
     * A single query instance is built per fetcher and reused by every execute call.
     */
    private val blockedCache = NgpPlayerPrivacyBlocksQuery()

    suspend fun execute(): NetflixResult<List<SocialPlayerEntry2>> {
        // The response is declared outside the try so the catch can inspect it. It stays null when
        // query itself throws, which leaves -7 with the exception's message.
        var response: d_2<*>? = null
        return try {
            response = graphQLRepository.query(blockedCache)

            val result = response.dataAssertNoErrors.ngpCurrentPlayer?.source?.blocks

            mapBlocked(result)
        } catch (e: ApolloException) {
            var errorCode = -7
            var errorMessage = e.localizedMessage
            if (response?.errors?.isNotEmpty() == true) {
                // For example, if the first error's extensions hold reason
                // INPUT_EXCEEDED_SIZE_LIMIT, the result is -2001 with that error's message. Any
                // other reason keeps -7 but still uses the message.
                if (response.errors!![0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    errorCode = -2001
                }
                errorMessage = response.errors!![0].message
            }
            NetflixResult.withError(errorCode, errorMessage)
        }
    }

    private fun mapBlocked(result: List<Block>?): NetflixResult<List<SocialPlayerEntry2>> {
        // A null list is an error, but an empty list is a success with no entries.
        if (result == null)
            return NetflixResult.withError(-1, """Empty response from server""")

        val resultList = arrayListOf<SocialPlayerEntry2>()
        for (data in result) {
            // Blocks carry no presence data, so every entry is OFFLINE with null timestamp, app
            // and receivedDate. profileGuid is the current player's, and only ucid, handle and
            // avatar come from the blocked player.
            resultList.add(
                SocialPlayerEntry2(
                    profileGuid = currentProfileGuid,
                    ucid = data.player.playerFields.ucid,
                    socialRelationship = PresenceType.BLOCKED,
                    handle = data.player.playerFields.publicIdentity?.handle?.fullHandle,
                    avatarUrl = data.player.playerFields.publicIdentity?.avatar?.image?.url,
                    presence = PresenceStatus.OFFLINE,
                    presenceLatestTimestamp = null,
                    presenceAppTitle = null,
                    presenceAppId = null,
                    receivedDate = null
                )
            )
        }

        return NetflixResult.withData(resultList)
    }

    companion object BlockedListCompanion
}
