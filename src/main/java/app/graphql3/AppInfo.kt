/*
 * Holds an app's required id and optional package name; toString joins both between text pieces
 * from UnityPlayerActivity.adjustValue.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class AppInfo(
  val id: String,
  val packageName: String?,
) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("211E3D08000E132B1318190A001A04330A331E003E1501130224111A19020F46080358") +
      id + UnityPlayerActivity.adjustValue("42501D000D0A0602172011000453") + packageName + ")"
}
