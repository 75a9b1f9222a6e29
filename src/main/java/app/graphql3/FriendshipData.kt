/*
 * Wraps one non-null FriendshipStatus, shown by toString as Friendship(status=...).
 */
package app.graphql3

import app.artwork2.FriendshipStatus

data class FriendshipData(
  val status: FriendshipStatus,
) {
  override fun toString(): String = "Friendship(status=$status)"
}
