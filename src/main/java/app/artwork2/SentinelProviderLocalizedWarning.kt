package app.artwork2

import g5.z_2

object SentinelProviderLocalizedWarning {
  /**
   * Reads LocalizedWarningKeys.type on each access and holds no state of its own.
   */
  val instance: z_2
    get() = LocalizedWarningKeys.type
}
