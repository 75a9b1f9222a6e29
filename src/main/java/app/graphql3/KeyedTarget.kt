/*
 * Pairs a key with a PageSection target. Its toString joins a prefix from adjustValue, the key, a
 * second adjustValue separator, the target and a closing parenthesis.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

public data class KeyedTarget(
  public val key: String,
  public val target: PageSection,
) {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("211E3D130B12144D2D310414110B0F06081753")).append(key)
          .append(UnityPlayerActivity.adjustValue("42500C0F172004111B011E50")).append(target).append(')').toString()
}
