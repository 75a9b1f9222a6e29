package app.graphql2

import app.artwork2.StringValueInput
import app.graphql.NgpFriendshipRemoveFriendMutation
import app.graphql.RemoveFriendResult
import app.graphql2.GraphQLDefaults.DEFAULT
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.apollographql.apollo3.exception.ApolloException as GraphQLException

/**
 * Sends the remove-friend mutation for playerId and turns the reply into a NetflixResult. The
 * reply's kind is told by which of its fragments the adapter filled.
 */
internal class RemoveFriendRequest(private val graphQLRepository: GraphQLRepository, private val playerId: String) {

    private fun toResult(removeFriend: RemoveFriendResult): NetflixResult<SocialOperationResult> = when {
        removeFriend.removeFriendSuccess != null -> removeFriend.removeFriendSuccess.playerId?.let { DEFAULT.success(it) }
            ?: DEFAULT.failure(-1, "Null friends id response from server")
        removeFriend.friendshipNotFoundError != null -> DEFAULT.failure(-6103, removeFriend.friendshipNotFoundError.description)
        removeFriend.removeFriendError != null -> DEFAULT.failure(-6107, removeFriend.removeFriendError.description)
        else -> DEFAULT.failure(-6107, "unknown error response from server")
    }

    suspend fun execute(): NetflixResult<SocialOperationResult> = try {
        val response = graphQLRepository.mutate(NgpFriendshipRemoveFriendMutation(StringValueInput(playerId)))
        response.data?.let { toResult(it.inner) } ?: NetflixResult.withError(-1, "Empty response from server")
    } catch (e: GraphQLException) {
        NetflixResult.withError(-7, e.localizedMessage)
    }
}
