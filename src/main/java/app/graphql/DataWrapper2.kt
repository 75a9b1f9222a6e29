/*
 * Wraps one nullable query result as Apollo Query.Data, and compares and hashes instances by that
 * one field.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Query

class DataWrapper2(
  internal val data: ValueDetails?
) : Query.Data {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("2A111900460F00153E0B1109041C030804000A2F1D130B170E0A071D3F0E021B1315001C0D1550")).append(data)
          .append(')').toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DataWrapper2) return false
    return data == other.data
  }

  /**
   * Null data hashes to 0, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = data?.hashCode() ?: 0
}
