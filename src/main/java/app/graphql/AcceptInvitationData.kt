/*
 * Holds the mutation's result, a single NgpFriendshipAcceptInvitation, and prints it under a fixed
 * label.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class AcceptInvitationData(
    val acceptInvitation: NgpFriendshipAcceptInvitation
) : Mutation.Data {
  override fun toString(): String = "Data(ngpFriendship_acceptInvitation=${acceptInvitation})"
}
