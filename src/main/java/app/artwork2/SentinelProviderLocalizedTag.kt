package app.artwork2

import g5.z_2

object SentinelProviderLocalizedTag {
  /**
   * Each access returns the current LocalizedTagKeys.type; nothing is stored here.
   */
  val instance: z_2
    get() = LocalizedTagKeys.type
}
