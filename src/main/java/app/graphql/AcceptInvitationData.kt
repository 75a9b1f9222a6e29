package app.graphql

import com.apollographql.apollo3.api.Operation

/**
 * acceptInvitation is non-null. toString labels the whole object as Data with the field path.
 */
data class AcceptInvitationData(
    val acceptInvitation: NgpFriendshipAcceptInvitation
) : Operation.Data {
  override fun toString(): String = "Data(ngpFriendship_acceptInvitation=${acceptInvitation})"
}
