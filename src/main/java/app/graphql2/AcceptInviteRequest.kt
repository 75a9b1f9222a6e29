/*
 * Accepts a friendship invitation from playerId by sending AcceptInvitationMutation through the
 * GraphQLRepository and turning the reply into a NetflixResult. execute makes one mutate call,
 * takes acceptInvitation out of the response data, possibly null, and passes it to the companion's
 * toResult, which chooses an outcome by the payload's typename.
 */
package app.graphql2

import app.artwork2.AcceptErrorType
import app.artwork2.AcceptSuccessType
import app.artwork2.DescriptionErrorType
import app.artwork2.NGPFriendshipAcceptInvitationInput
import app.artwork2.PlayerType
import app.graphql.AcceptInvitationData
import app.graphql.AcceptInvitationMutation
import app.graphql.NgpFriendshipAcceptInvitation
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.graphql2.GraphQLDefaults.DEFAULT

internal class AcceptInviteRequest(private val graphQLRepository: GraphQLRepository, private val playerId: String) {

    companion object {
        /**
         * A null payload gives -1 here through NetflixResult.withError. Otherwise the typename
         * picks the case, and each error case has its own negative code.
         */
        private fun toResult(acceptInvitation: NgpFriendshipAcceptInvitation?):
                NetflixResult<SocialOperationResult> {
            return if (acceptInvitation == null) {
                NetflixResult.withError(-1, "Empty response from server")
            } else {
                when (acceptInvitation.typename) {
                    AcceptSuccessType.type.name -> {
                        // The sender of the accepted invitation becomes the returned friend id. A
                        // success typename with no senderId still fails with -1.
                        val friendId = acceptInvitation.acceptSuccess?.senderId
                        if (friendId != null) {
                            DEFAULT.success(friendId)
                        } else {
                            DEFAULT.failure(-1, "Null friends id response from server")
                        }
                    }
                    PlayerType.type.name -> {
                        DEFAULT.failure(-6101, acceptInvitation.notFoundError?.description)
                    }
                    DescriptionErrorType.type.name -> {
                        DEFAULT.failure(-6105, acceptInvitation.notFoundError?.description)
                    }
                    // An accept error and any unrecognised typename both give -6106, so only the
                    // message tells them apart.
                    AcceptErrorType.type.name -> {
                        DEFAULT.failure(-6106, acceptInvitation.acceptError?.description)
                    }
                    else -> {
                        DEFAULT.failure(-6106, "unknown error response from server")
                    }
                }
            }
        }
    }

    suspend fun execute(): NetflixResult<SocialOperationResult> {
        try {
            val response = graphQLRepository.mutate(AcceptInvitationMutation(NGPFriendshipAcceptInvitationInput(playerId)))
            // A response without data gives the -1 of a null payload.
            val acceptInvitation = (response.data as? AcceptInvitationData)?.acceptInvitation
            return toResult(acceptInvitation)
        } catch (e: GraphQLException) {
            return NetflixResult.withError(-7, e.localizedMessage)
        }
    }
}
