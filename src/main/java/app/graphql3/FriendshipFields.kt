/*
 * Wraps one required FriendshipData under g5.t_2; equality, hashing and the string form all come
 * from that field, so two wrappers match exactly when their friendships do.
 */
package app.graphql3

class FriendshipFields(
  val friendship: FriendshipData,
) : g5.t_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendshipFields) return false
    if (friendship != other.friendship) return false

    return true
  }

  override fun hashCode(): Int = friendship.hashCode()

  override fun toString(): String = "FriendshipFields(friendship=$friendship)"
}
