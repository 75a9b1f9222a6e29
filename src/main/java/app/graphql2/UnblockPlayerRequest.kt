/*
 * Removes a block on playerId by sending NgpPlayerPrivacyRemoveBlockMutation and maps the reply to
 * a NetflixResult. execute takes ngpPlayerPrivacy_removePlayerBlock out of the data and passes it,
 * possibly null, to the companion's toResult.
 */
package app.graphql2

import app.artwork2.NotFoundErrorType
import app.artwork2.FriendsListType
import app.artwork2.PlayerIdInput
import app.graphql.NgpPlayerPrivacyRemoveBlockMutation
import app.graphql.RemovePlayerBlockData
import app.graphql.RemovePlayerBlockResult
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.graphql2.GraphQLDefaults.DEFAULT

internal class UnblockPlayerRequest(private val graphQLRepository: GraphQLRepository, private val playerId: String) {

    companion object {
        /**
         * Switching on removeBlock?.__typename folds a null payload into the null branch. One when
         * therefore covers empty, success, not-found and unknown replies. For example, a null
         * removeBlock matches null and gives -1.
         */
        private fun toResult(removeBlock: RemovePlayerBlockResult?): NetflixResult<SocialOperationResult> = when (removeBlock?.__typename) {
            // On the success typename, unblockedId is the result. If removeSuccess or unblockedId
            // is null, the elvis falls back to -1.
            FriendsListType.type.name -> removeBlock?.removeSuccess?.unblockedId?.let {
                DEFAULT.success(it)
            } ?: DEFAULT.failure(-1, "Null friends id response from server")
            // Not-found gives -6205, while unknown typenames give -6203.
            NotFoundErrorType.type.name -> DEFAULT.failure(-6205, removeBlock?.notFoundError?.description)
            null -> NetflixResult.withError(-1, "Empty response from server")
            else -> DEFAULT.failure(-6203, "unknown error response from server")
        }
    }

    /**
     * Only GraphQLException becomes -7; a response without data gives the -1 of a null result.
     */
    suspend fun execute(): NetflixResult<SocialOperationResult> = try {
        val response = graphQLRepository.mutate(NgpPlayerPrivacyRemoveBlockMutation(PlayerIdInput(playerId)))
        val removeBlockResult = (response.data as? RemovePlayerBlockData)?.ngpPlayerPrivacy_removePlayerBlock
        toResult(removeBlockResult)
    } catch (e: GraphQLException) {
        NetflixResult.withError(-7, e.localizedMessage)
    }
}
