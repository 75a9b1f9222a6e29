/*
 * Holds two non-null language strings for a game, and compares, hashes and prints them field by
 * field.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

public class LanguagePreference(
  public val preferredLanguageForGame: String,
  public val defaultLanguageForGame: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LanguagePreference) return false
    if (preferredLanguageForGame != other.preferredLanguageForGame) return false
    if (defaultLanguageForGame != other.defaultLanguageForGame) return false
    return true
  }

  /**
   * Hash is h(preferred) * 31 + h(default), in the same field order that equals checks.
   */
  override fun hashCode(): Int {
    var result = preferredLanguageForGame.hashCode() 
    result = result * 31 + defaultLanguageForGame.hashCode() 
    return result
  }

  /**
   * Text is built by joining adjustValue results around the two fields, then a closing
   * parenthesis.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("20171D3102001E000046001F0408041517170A3C0C0F0914060217281F1F260F0C0258") +
          preferredLanguageForGame +
          UnityPlayerActivity.adjustValue("425009040800120906221103061B0000003401022A0003045A") +
          defaultLanguageForGame + ")"
}
