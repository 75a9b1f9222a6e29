/*
 * Holds a handle with the number of milliseconds until it next becomes available.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class RetryAfter(
  val handle: String,
  val nextAvailableAfterMillis: Int,
) {
  /**
   * Joins two adjustValue strings with handle and the Int millisecond count, ending in a
   * parenthesis; both fields are non-null, so neither prints as null.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("211E23263E310B040B0B0232321B060000011A1509290F0F03091746180C0F0A0D0258") + handle +
          UnityPlayerActivity.adjustValue("425003041615261313071C0C0302042603060B022008020D0E164F") +
          nextAvailableAfterMillis + ")"
}
