/*
 * Carries a chosen handle string as a HandleAction, not a PlayerAction.
 */
package app.social.actions

import com.unity3d.player.UnityPlayerActivity

data class SelectHandle(
  val handle: String,
) : HandleAction {
  // The class-name prefix is decoded at runtime.
  override fun toString(): String {
    // Builds the adjusted prefix, the handle and ")". Since only the handle is a property, equals
    // and hashCode depend on it alone.
    return StringBuilder(UnityPlayerActivity.adjustValue("211E3E040F13040D3017380C0F0A0D02261E07130649060009011E0B4D"))
      .append(handle)
      .append(')')
      .toString()
  }
}
