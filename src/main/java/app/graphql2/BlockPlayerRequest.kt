/*
 * Asks the server to add a player block for profileGuid and turns the reply into a NetflixResult
 * of SocialOperationResult. execute sends the mutation through the GraphQLRepository, reads the
 * addPlayerBlock field with dataAssertNoErrors, and passes it to the toNetflixResult extension.
 * That extension picks the outcome by comparing __typename with each holder type's name. A success
 * yields the blocked id, and each known error type maps to its own negative code carrying the
 * server's description.
 */
package app.graphql2

import app.artwork2.AddPlayerBlockInput
import app.artwork2.AddPlayerBlockSuccessHolder
import app.artwork2.PlayerPrivacyDuplicateBlockErrorHolder
import app.artwork2.PlayerToBeBlockedNotFoundErrorHolder
import app.artwork2.SelfPlayerBlockErrorHolder
import app.graphql.AddPlayerBlockResult
import app.graphql.AddPlayerBlockMutation
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.exception.ApolloException

internal class BlockPlayerRequest(private val repository: GraphQLRepository, private val profileGuid: String) {

    suspend fun execute(): NetflixResult<SocialOperationResult> {
        return try {
            // profileGuid is the only value sent, wrapped as the mutation's input.
            val response = repository.mutate(AddPlayerBlockMutation(AddPlayerBlockInput(profileGuid)))
            // If dataAssertNoErrors throws an ApolloException, execution skips to the catch below
            // instead of mapping a result.
            val result = response.dataAssertNoErrors.addPlayerBlock

            result.toNetflixResult()
        } catch (e: ApolloException) {
            // Only ApolloException failures become error -7 with the exception message; any other exception
            // reaches the caller.
            NetflixResult.withError(-7, e.localizedMessage)
        }
    }

    fun AddPlayerBlockResult?.toNetflixResult(): NetflixResult<SocialOperationResult> {
        // A missing addPlayerBlock field becomes error -1.
        if (this == null) {
            return NetflixResult.withError(-1, UnityPlayerActivity.adjustValue("2B1D1D1517411500011E1F03120B4101171D03501E041C170217"))
        }
        // The first branch whose type name equals __typename decides the result, so a reply type
        // with no branch falls through to -6201.
        if (__typename == AddPlayerBlockSuccessHolder.type.name) {
            val result = this.successResult?.blockedId
            // A success reply without a blockedId is still reported as failure -1, not as success.
            return if (result != null)
                GraphQLDefaults.DEFAULT.success(result)
            else
                GraphQLDefaults.DEFAULT.failure(
                    -1,
                    UnityPlayerActivity.adjustValue("2005010D4E07150C1700141E4107054717171D00020F1D04470300011D4D120B13110000"))
        } else if (__typename == SelfPlayerBlockErrorHolder.type.name) {
            // The server's description may be null and is passed on unchanged, both here and in
            // the two branches below.
            val result = this.selfBlockError?.description
            return GraphQLDefaults.DEFAULT.failure(
                -6202,
                result, )
        } else if (__typename == PlayerPrivacyDuplicateBlockErrorHolder.type.name) {
            val result = this.duplicateError?.description
            // A duplicate block gives -6204, where a self block gives -6202 and a player that was
            // not found gives -6205.
            return GraphQLDefaults.DEFAULT.failure(
                -6204,
                result,
            )
        } else if (__typename == PlayerToBeBlockedNotFoundErrorHolder.type.name) {
            val result = this.notFoundError?.description
            return GraphQLDefaults.DEFAULT.failure(
                -6205,
                result,
            )
        } else {
            // unknown result type
            return GraphQLDefaults.DEFAULT.failure(
                -6201,
                UnityPlayerActivity.adjustValue("1B1E060F01160945171C0202134E13021602011E1E044E07150A1F4E030813180415"))
        }
    }
}
