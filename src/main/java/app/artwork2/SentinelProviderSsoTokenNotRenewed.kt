package app.artwork2

import g5.z_2

object SentinelProviderSsoTokenNotRenewed {
  /**
   * Getter reads SsoTokenNotRenewedHolder.key again on every access, never cached here.
   */
  val instance: z_2
    get() = SsoTokenNotRenewedHolder.key
}
