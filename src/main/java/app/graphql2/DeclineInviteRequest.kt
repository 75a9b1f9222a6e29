package app.graphql2

import app.artwork2.StringValueInput
import app.graphql.NgpPlayerSummary
import app.graphql.RejectFriendshipInvitationMutation
import app.graphql2.GraphQLDefaults.DEFAULT
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.apollographql.apollo3.exception.ApolloException as GraphQLException

/**
 * Sends the reject-invitation mutation for the invitation of playerId and turns the reply into a
 * NetflixResult. The reply's kind is told by which of its fragments the adapter filled.
 */
internal class DeclineInviteRequest(private val graphQLRepository: GraphQLRepository, private val playerId: String) {

    private fun toResult(rejectInvitation: NgpPlayerSummary): NetflixResult<SocialOperationResult> = when {
        rejectInvitation.details != null -> rejectInvitation.details.senderId?.let { DEFAULT.success(it) }
            ?: DEFAULT.failure(-1, "Null friends id response from server")
        rejectInvitation.stats != null -> DEFAULT.failure(-6105, rejectInvitation.stats.description)
        rejectInvitation.options != null -> DEFAULT.failure(-6106, rejectInvitation.options.description)
        else -> DEFAULT.failure(-6106, "unknown error response from server")
    }

    suspend fun execute(): NetflixResult<SocialOperationResult> = try {
        val response = graphQLRepository.mutate(RejectFriendshipInvitationMutation(StringValueInput(playerId)))
        response.data?.let { toResult(it.ngpFriendship_rejectInvitation) }
            ?: NetflixResult.withError(-1, "Empty response from server")
    } catch (e: GraphQLException) {
        NetflixResult.withError(-7, e.localizedMessage)
    }
}
