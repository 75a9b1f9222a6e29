package app.artwork2

public object DefaultSettingsProviderH5 {
  /**
   * DefaultSettingsHolderQ5.type is read through on every access, with no caching.
   */
  public val defaultSettings: g5.z_2
    get() = DefaultSettingsHolderQ5.type
}
