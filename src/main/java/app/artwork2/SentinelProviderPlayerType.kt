package app.artwork2

import g5.z_2

object SentinelProviderPlayerType {
  /**
   * Each access returns the current PlayerType.type; this object keeps no copy.
   */
  val instance: z_2
    get() = PlayerType.type
}
