/*
 * Holds an optional Handle, and toString appends it to a label string and closes with a
 * parenthesis.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class PublicIdentity3(
  val value: Handle?
) {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("3E050F0D07022E01170004041517490F041C0A1C085C"))
          .append(value).append(')').toString()
}
