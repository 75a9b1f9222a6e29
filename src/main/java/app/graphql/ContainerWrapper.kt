package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Mutation

/**
 * Unlike LeaderboardInfoPrevOccurrenceData, inner is non-null here, so it is always present.
 */
data class ContainerWrapper (
  val inner: RemoveFriendResult
) : Mutation.Data {
  override fun toString(): String {
    return StringBuilder(UnityPlayerActivity.adjustValue("2A111900460F0015341C19080F0A120F0C023102080C01170223000715030553"))
      .append(inner).append(')').toString()
  }
}
