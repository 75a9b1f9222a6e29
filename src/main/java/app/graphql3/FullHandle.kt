/*
 * Holds one nullable handle; toString appends it after an encoded prefix and prints "null" when it
 * is absent.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity.adjustValue

public data class FullHandle(
  public val fullHandle: String?
) {
  public override fun toString(): String =
      StringBuilder(adjustValue("2611030502044F0307021C250000050B004F")).append(fullHandle)
          .append(')').toString()
}
