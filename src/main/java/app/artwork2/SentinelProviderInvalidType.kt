package app.artwork2

import g5.z_2

object SentinelProviderInvalidType {
  /**
   * Getter reads InvalidType.type again on every access and keeps no copy.
   */
  val instance: z_2
    get() = InvalidType.type
}
