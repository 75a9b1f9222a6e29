/*
 * Pairs a name with a ToggleEntry fragment. Its toString concatenates an adjustValue prefix, the
 * name, an adjustValue separator, the fragment and ")".
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

public data class NamedFragment(
  public val name: String,
  public val fragment: ToggleEntry,
) {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("3E110A04270F010A5A312F19181E0409041F0B4D")).append(name)
          .append(UnityPlayerActivity.adjustValue("42501D0009042E0B14014D")).append(fragment).append(')').toString()
}
