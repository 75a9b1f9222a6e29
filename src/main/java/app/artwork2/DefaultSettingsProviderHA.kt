package app.artwork2

public object DefaultSettingsProviderHA {
  /**
   * Each access delegates to DefaultSettingsHolderC.key and keeps no local state.
   */
  public val defaultSettings: g5.z_2
    get() = DefaultSettingsHolderC.key
}
