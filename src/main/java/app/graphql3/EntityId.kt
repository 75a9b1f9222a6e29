/*
 * Wraps a string id, and toString joins an adjustValue-produced prefix, the id and a closing
 * parenthesis.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class EntityId(
  val id: String,
) {
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("211E3D08000E1336060F0219260F0C0224111A19020F46080358") + id + ")"
}
