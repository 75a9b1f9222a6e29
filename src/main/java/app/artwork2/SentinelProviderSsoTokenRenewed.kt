package app.artwork2

import g5.z_2

object SentinelProviderSsoTokenRenewed {
  /**
   * Each access returns SsoTokenRenewedHolder.type as it currently is; nothing is stored.
   */
  val instance: z_2
    get() = SsoTokenRenewedHolder.type
}
