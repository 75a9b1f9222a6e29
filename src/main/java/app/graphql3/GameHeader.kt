/*
 * Value type for a game's numeric id and optional title; two headers are equal only when both the
 * id and the title match.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

class GameHeader(
  val gameId: Int,
  val title: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameHeader) return false
    if (gameId != other.gameId) return false
    if (title != other.title) return false

    return true
  }

  override fun hashCode(): Int {
    var result = gameId.hashCode()
    // A null title adds 0, so gameId 7 with a null title hashes to 31 * 7 = 217.
    result = 31 * result + (title?.hashCode() ?: 0)
    return result
  }

  /**
   * The string is built from adjustValue pieces placed around the id and the title, then closed
   * with a parenthesis.
   */
  override fun toString(): String =
    StringBuilder(UnityPlayerActivity.adjustValue("291100044606060817271450")).append(gameId)
        .append(UnityPlayerActivity.adjustValue("425019081A0D0258")).append(title)
        .append(')').toString()
}
