/*
 * Query result data holding an optional list of SessionState2 public user entries; equality and
 * hash follow the list, and a null list hashes to 0.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

class PublicUsersData(
  val publicUsers: List<SessionState2>?
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PublicUsersData) return false

    if (publicUsers != other.publicUsers) return false

    return true
  }

  override fun hashCode(): Int = publicUsers?.hashCode() ?: 0

  override fun toString(): String = "Data(ngpPublicUsers=$publicUsers)"
}
