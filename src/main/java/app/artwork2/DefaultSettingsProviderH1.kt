package app.artwork2

public object DefaultSettingsProviderH1 {
  /**
   * Forwards each access to LocalizedActionKeys.type rather than holding its own copy.
   */
  public val defaultSettings: g5.z_2 get() =
      LocalizedActionKeys.type
}
