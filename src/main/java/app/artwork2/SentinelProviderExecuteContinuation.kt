package app.artwork2

import g5.z_2

object SentinelProviderExecuteContinuation {
  /**
   * Each access returns ExecuteContinuation.type as it currently is, with no caching.
   */
  val instance: z_2
    get() = ExecuteContinuation.type
}
