package app.artwork2

import g5.z_2

object SentinelProviderProfileSwitchFailure {
  /**
   * Getter reads ProfileSwitchFailureHolder.type again on every access and caches nothing here.
   */
  val instance: z_2
    get() = ProfileSwitchFailureHolder.type
}
