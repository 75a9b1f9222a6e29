package app.artwork2

import g5.z_2

object SentinelProviderLocalizedNotice {
  /**
   * Delegates to LocalizedNoticeKeys.type on each read, with no caching in this object.
   */
  val instance: z_2
    get() = LocalizedNoticeKeys.type
}
