package app.artwork2

public object DefaultSettingsProvider6 {
  /**
   * This reads DefaultSettingsHolderQ6.type anew at every access, not once at startup.
   */
  public val defaultSettings: g5.z_2
    get() = DefaultSettingsHolderQ6.type
}
