/*
 * Serves as query response data that wraps one nullable payload of type
 * NgpLeaderboardPreviousOccurrence3.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Operation

/**
 * Implements Operation.Data; equality and hashing rest on payload alone.
 */
data class RowPayload(
  val payload: NgpLeaderboardPreviousOccurrence3?
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.RowPayload) return false
    if (payload != other.payload) return false
    return true
  }

  /**
   * A null payload hashes to 0, matching equals, where two nulls are equal.
   */
  override fun hashCode(): Int = payload?.hashCode() ?: 0

  /**
   * The text is an adjustValue result, then the payload's own text, then a closing parenthesis.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("2A111900460F00153E0B1109041C030804000A2F1D130B170E0A071D3F0E021B1315001C0D1550") + payload + ")"
}
