package app.artwork2

import g5.z_2

object SentinelProviderSavePreferredLanguage {
  /**
   * Getter reads SavePreferredLanguageCompanion.type every time and caches nothing here.
   */
  val instance: z_2
    get() = SavePreferredLanguageCompanion.type
}
