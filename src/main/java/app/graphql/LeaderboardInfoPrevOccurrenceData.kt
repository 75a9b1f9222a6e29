/*
 * Query response data that wraps one optional PreviousOccurrence value.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Mutation

data class LeaderboardInfoPrevOccurrenceData (
  val value: PreviousOccurrence?
) : Query.Data {
  override fun toString(): String {
    // The label text comes from UnityPlayerActivity.adjustValue, and because value is nullable, a
    // missing value is appended as null.
    return StringBuilder(UnityPlayerActivity.adjustValue("2A111900460F00153E0B1109041C030804000A2F1D130B170E0A071D3F0E021B1315001C0D1550"))
      .append(value).append(')').toString()
  }
}
