/*
 * Holds one playerId string, with equality and copy generated by the data class.
 */
package app.artwork2

public data class NGPPlayerPrivacy_RemovePlayerBlockInput(
  public val playerId: String,
)
