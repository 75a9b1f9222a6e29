/*
 * Holds the player id to block; toString prints a fixed prefixed label.
 */
package app.artwork2

data class AddPlayerBlockInput(
  val playerId: String,
) {
  override fun toString(): String = "NGPPlayerPrivacy_AddPlayerBlockInput(playerId=$playerId)"
}
