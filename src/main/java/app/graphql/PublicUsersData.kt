package app.graphql

import g5.a0_2

class PublicUsersData(
  val publicUsers: List<SessionState2>?
) : a0_2.a_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PublicUsersData) return false

    if (publicUsers != other.publicUsers) return false

    return true
  }

  /**
   * A null list hashes to 0 and is not equal to an empty list.
   */
  override fun hashCode(): Int = publicUsers?.hashCode() ?: 0

  override fun toString(): String = "Data(ngpPublicUsers=$publicUsers)"
}
