/*
 * Carries the id of a clicked player as a PlayerAction.
 */
package app.social.actions

import com.unity3d.player.UnityPlayerActivity

data class OnPlayerClick(
  val playerId: String,
) : PlayerAction {
  // The class-name prefix is decoded at runtime.
  override fun toString(): String {
    // Builds the text as the adjusted prefix, then the raw id, then ")". Equality still compares
    // playerId alone.
    return StringBuilder(UnityPlayerActivity.adjustValue("211E3D0D0F1802172001072E0D07020C4D02021114041C280358"))
      .append(playerId)
      .append(')')
      .toString()
  }
}
