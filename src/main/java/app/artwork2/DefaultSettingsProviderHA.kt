package app.artwork2

public object DefaultSettingsProviderHA {
  /**
   * Each access delegates to DefaultSettingsHolderC.type and keeps no local state.
   */
  public val defaultSettings: g5.z_2
    get() = DefaultSettingsHolderC.type
}
