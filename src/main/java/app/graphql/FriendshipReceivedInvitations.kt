/*
 * Pairs an id with its list of received invitations. Equality and hashing cover both fields, and
 * comparing the lists element by element decides equality.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class FriendshipReceivedInvitations(
  val id: String,
  val receivedInvitations: List<ReceivedInvitation>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.FriendshipReceivedInvitations) return false
    if (id != other.id) return false
    if (receivedInvitations != other.receivedInvitations) return false
    return true
  }

  /**
   * For an empty list, receivedInvitations.hashCode() is 1 under the List contract, so the result
   * is 31 * id.hashCode() + 1.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + receivedInvitations.hashCode()
    return result
  }

  /**
   * The text joins two adjustValue results with id, the list's own text form, and a closing
   * parenthesis.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("211E23263E221217000B1E193102001E00004619095C") + id +
          UnityPlayerActivity.adjustValue("42500B13070409010106191D330B02020C040B14240F1808130406071F031253") +
          receivedInvitations + ")"
}
