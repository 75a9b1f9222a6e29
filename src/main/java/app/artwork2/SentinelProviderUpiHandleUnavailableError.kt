package app.artwork2

import g5.z_2

object SentinelProviderUpiHandleUnavailableError {
  /**
   * Getter returns UpiHandleUnavailableErrorHolder.type fresh on each access, with no caching.
   */
  val instance: z_2
    get() = UpiHandleUnavailableErrorHolder.type
}
