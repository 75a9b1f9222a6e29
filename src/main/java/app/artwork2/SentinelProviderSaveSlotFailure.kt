package app.artwork2

import g5.z_2

object SentinelProviderSaveSlotFailure {
  /**
   * Delegates to SaveSlotFailureHolder.type on each read; nothing is cached here.
   */
  val instance: z_2
    get() = SaveSlotFailureHolder.type
}
