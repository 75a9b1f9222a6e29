package app.artwork2

import g5.z_2

object SentinelProviderLocalizedSummary {
  /**
   * Delegates to LocalizedSummaryKeys.type on every read; this object holds no state.
   */
  val instance: z_2
    get() = LocalizedSummaryKeys.type
}
