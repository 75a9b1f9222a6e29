/*
 * Result of a rejected friendship invitation carrying the optional sender id; equality and hash
 * depend only on that id, with a null id hashing to 0.
 */
package app.graphql

class FriendshipRejectInvitationSuccess(
  val senderId: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendshipRejectInvitationSuccess) return false

    if (senderId != other.senderId) return false

    return true
  }

  override fun hashCode(): Int = senderId?.hashCode() ?: 0

  override fun toString(): String = "OnNGPFriendship_RejectInvitationSuccess(senderId=$senderId)"
}
