package app.artwork2

import g5.z_2

object SentinelProviderLocalizedPrompt {
  /**
   * Each access delegates to LocalizedPromptKeys.type and keeps no copy of it.
   */
  val instance: z_2
    get() = LocalizedPromptKeys.type
}
