package app.artwork2

import g5.z_2

object SentinelProviderSsoLoginFailure {
  /**
   * Reads SsoLoginFailureHolder.type on every access; this object holds no state.
   */
  val instance: z_2
    get() = SsoLoginFailureHolder.type
}
