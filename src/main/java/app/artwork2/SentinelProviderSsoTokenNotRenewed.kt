package app.artwork2

import g5.z_2

object SentinelProviderSsoTokenNotRenewed {
  /**
   * Getter reads SsoTokenNotRenewedHolder.type again on every access, never cached here.
   */
  val instance: z_2
    get() = SsoTokenNotRenewedHolder.type
}
