package app.graphql

/**
 * acceptInvitation is non-null. toString labels the whole object as Data with the field path.
 */
data class AcceptInvitationData(
    val acceptInvitation: NgpFriendshipAcceptInvitation
) : g5.a0_2.a_2 {
  override fun toString(): String = "Data(ngpFriendship_acceptInvitation=${acceptInvitation})"
}
