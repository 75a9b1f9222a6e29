/*
 * Pairs a name with its PinotUIEntity data. toString assembles its text from
 * UnityPlayerActivity.adjustValue pieces around name and data.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

/**
 * Holds a name together with its [PinotUIEntity] data.
 */
data class NamedValue(
    val name: String,
    val data: PinotUIEntity
) {
  /**
   * The closing ')' is appended literally after data.
   */
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("201F0904463E38110B1E15030003045A")).append(name)
          .append(UnityPlayerActivity.adjustValue("42501D08000E13303B2B1E19081A185A")).append(data).append(')')
          .toString()
}
