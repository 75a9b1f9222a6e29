/*
 * Holds a senderId; toString prints it under a fixed label.
 */
package app.artwork2

data class NGPFriendshipAcceptInvitationInput(
    val senderId: String,
) {
    override fun toString(): String = "NGPFriendship_AcceptInvitationInput(senderId=$senderId)"
}
