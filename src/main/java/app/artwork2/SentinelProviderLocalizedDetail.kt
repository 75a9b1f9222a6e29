package app.artwork2

import g5.z_2

object SentinelProviderLocalizedDetail {
  /**
   * Delegates straight to LocalizedDetailKeys.type on every read, with no caching.
   */
  val instance: z_2
    get() = LocalizedDetailKeys.type
}
