package app.graphql

import com.unity3d.player.UnityPlayerActivity
import g5.RequestTypes

/**
 * Unlike AchievementWrapper, inner is non-null here, so it is always present.
 */
data class ContainerWrapper (
  val inner: RemoveFriendResult
) : RequestTypes.Data2 {
  override fun toString(): String {
    return StringBuilder(UnityPlayerActivity.adjustValue("2A111900460F0015341C19080F0A120F0C023102080C01170223000715030553"))
      .append(inner).append(')').toString()
  }
}
