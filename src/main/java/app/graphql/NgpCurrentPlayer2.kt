/*
 * Holds a player's privacySettings and compares, hashes and prints by that field alone. toString
 * labels the result NgpCurrentPlayer.
 */
package app.graphql

class NgpCurrentPlayer2(
  val privacySettings: Settings
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpCurrentPlayer2) return false
    if (privacySettings != other.privacySettings) return false
    return true
  }

  override fun hashCode(): Int = privacySettings.hashCode()

  override fun toString(): String = "NgpCurrentPlayer(privacySettings=$privacySettings)"
}
