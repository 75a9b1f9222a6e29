/*
 * Sends the invitation mutation with a SingleValueInput of playerId through the repository and
 * maps the returned SessionState to a NetflixResult by its label. toResult lives on the companion
 * and depends only on its argument. execute passes it the result field of the response data, or
 * null when that is missing. The messages for the null, missing-id and unknown cases come from
 * UnityPlayerActivity.adjustValue applied to fixed strings at run time.
 */
package app.graphql2

import app.artwork2.DescriptionErrorType
import app.artwork2.GameConfigType
import app.artwork2.GameSettingsType
import app.artwork2.GameStatusType
import app.artwork2.SingleValueInput
import app.graphql.NgpFriendshipSendInvitationMutation
import app.graphql.ResultHolder
import app.graphql.SessionState
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.graphql2.GraphQLDefaults.DEFAULT

/**
 * Sends NgpFriendshipSendInvitationMutation for playerId and turns the typed result into a NetflixResult.
 */
internal class SendInviteRequest(private val repository: GraphQLRepository, private val playerId: String) {

    companion object {
        /**
         * A null state gives -1. Otherwise the label picks the case, and a label matching none of
         * the four type names falls through to -6104.
         */
        private fun toResult(sessionState: SessionState?):
                NetflixResult<SocialOperationResult> {
            return if (sessionState == null) {
                NetflixResult.withError(-1, UnityPlayerActivity.adjustValue("2B1D1D1517411500011E1F03120B4101171D03501E041C170217"))
            } else {
                when (sessionState.label) {
                    GameSettingsType.type.name -> {
                        // On success, the invitation's receiverId is the returned id. A missing
                        // receiverId gives -1 even though the label reported success.
                        val friendId = sessionState.gameSettings?.receiverId
                        if (friendId != null) {
                            DEFAULT.success(friendId)
                        } else {
                            DEFAULT.failure(-1, UnityPlayerActivity.adjustValue("2005010D4E07150C1700141E4107054717171D00020F1D04470300011D4D120B13110000"))
                        }
                    }

                    // Each error label has its own code and forwards the description of its
                    // matching field: gameStatus gives -6101, gameMetadata -6102 and gameConfig
                    // -6104. The description may be null.
                    GameStatusType.type.name -> {
                        DEFAULT.failure(-6101, sessionState.gameStatus?.description)
                    }

                    DescriptionErrorType.type.name -> {
                        DEFAULT.failure(-6102, sessionState.gameMetadata?.description)
                    }

                    GameConfigType.type.name -> {
                        DEFAULT.failure(-6104, sessionState.gameConfig?.description)
                    }

                    else -> {
                        // This shares -6104 with the gameConfig case, so the code alone does not
                        // tell a configuration error apart from an unrecognised label.
                        DEFAULT.failure(-6104, UnityPlayerActivity.adjustValue("1B1E060F01160945171C0202134E13021602011E1E044E07150A1F4E030813180415"))
                    }
                }
            }
        }
    }

    suspend fun execute(): NetflixResult<SocialOperationResult> {
        try {
            val response = repository.mutate(NgpFriendshipSendInvitationMutation(SingleValueInput(playerId)))
            // A response without data gives the -1 of a null state.
            val sessionState = (response.data as? ResultHolder)?.result
            return toResult(sessionState)
        } catch (e: GraphQLException) {
            return NetflixResult.withError(-7, e.localizedMessage)
        }
    }
}
