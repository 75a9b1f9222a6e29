/*
 * Wraps one optional Presence and implements t_2. Two instances are equal exactly when their
 * presence values are equal, and a null presence hashes to 0.
 */
package app.graphql3

import g5.t_2

class PresenceFields(val presence: Presence?) : t_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PresenceFields) return false
    if (presence != other.presence) return false
    return true
  }

  override fun hashCode(): Int {
    return presence?.hashCode() ?: 0
  }

  override fun toString(): String = "PresenceFields(presence=$presence)"
}
