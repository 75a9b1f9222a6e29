/*
 * Wraps one nullable KeyedConfig as Apollo Query.Data, and compares and hashes instances by it
 * alone.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Query

class PayloadWrapper3(
  internal val data: KeyedConfig?
) : Query.Data {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("2A11190046110E0B1D1A2308021A08080B370A17082317280358")).append(data).append(')').toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PayloadWrapper3) return false
    return data == other.data
  }

  /**
   * A null config hashes to 0, which matches equals for two empty wrappers.
   */
  override fun hashCode(): Int = data?.hashCode() ?: 0
}
