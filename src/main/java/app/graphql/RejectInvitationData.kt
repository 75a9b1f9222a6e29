/*
 * Serves as mutation data that carries the player summary returned under
 * ngpFriendship_rejectInvitation.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class RejectInvitationData(
    val ngpFriendship_rejectInvitation: NgpPlayerSummary
) : Mutation.Data {
    override fun toString(): String = "Data(ngpFriendship_rejectInvitation=$ngpFriendship_rejectInvitation)"
}
