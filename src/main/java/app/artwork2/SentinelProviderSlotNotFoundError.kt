package app.artwork2

import g5.z_2

object SentinelProviderSlotNotFoundError {
  /**
   * Delegates to SlotNotFoundErrorHolder.type on every read; this object keeps no state.
   */
  val instance: z_2
    get() = SlotNotFoundErrorHolder.type
}
