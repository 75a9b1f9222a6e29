/*
 * Wraps one id string; toString appends the id and a closing parenthesis to a prefix from
 * UnityPlayerActivity.adjustValue.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class ObjectId(
  val id: String,
) {
  override fun toString(): String =
    StringBuilder(UnityPlayerActivity.adjustValue("211E3D08000E132B1318190A001A04330A330D18040418040A001C1A032C021A08080B5A071450"))
      .append(id).append(')').toString()
}
