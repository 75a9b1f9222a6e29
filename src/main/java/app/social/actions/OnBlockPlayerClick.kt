/*
 * Carries the id of a player to block as a PlayerAction.
 */
package app.social.actions

import com.unity3d.player.UnityPlayerActivity

data class OnBlockPlayerClick(
  val playerId: String,
) : PlayerAction {
  // The class-name prefix is decoded at runtime.
  override fun toString(): String {
    // Appends playerId and a closing parenthesis to the adjusted prefix. The generated equals and
    // hashCode still depend only on playerId.
    return StringBuilder(UnityPlayerActivity.adjustValue("211E2F0D01020C351E0F0908132D0E09031B1C1D08052D0D0E0619460001001704152C1653"))
      .append(playerId)
      .append(')')
      .toString()
  }
}
