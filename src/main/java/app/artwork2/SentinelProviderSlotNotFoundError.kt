package app.artwork2

import g5.z_2

object SentinelProviderSlotNotFoundError {
  /**
   * Delegates to SlotNotFoundErrorHolder.key on every read; this object keeps no state.
   */
  val instance: z_2
    get() = SlotNotFoundErrorHolder.key
}
