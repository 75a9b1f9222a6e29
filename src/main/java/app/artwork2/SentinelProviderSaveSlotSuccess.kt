package app.artwork2

import g5.z_2

object SentinelProviderSaveSlotSuccess {
  /**
   * Getter reads SaveSlotSuccessHolder.type on every access and stores no copy.
   */
  val instance: z_2
    get() = SaveSlotSuccessHolder.type
}
