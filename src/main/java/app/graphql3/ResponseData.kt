/*
 * Wraps an optional ContentAdvisory2 rating for t_2, and toString prefixes it with text from
 * UnityPlayerActivity.adjustValue.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

data class ResponseData(
  @JvmField val rating: ContentAdvisory2?
) : t_2 {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("291100042D0E09111700042C051808140A0017580E0E0015020B062F141B081D0E151C4F") +
      rating + ")"
}
