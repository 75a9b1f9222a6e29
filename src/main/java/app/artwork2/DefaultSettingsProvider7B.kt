package app.artwork2

public object DefaultSettingsProvider7B {
  /**
   * Each read is forwarded to LocalizedLabelKeys.type; nothing is stored locally.
   */
  public val defaultSettings: g5.z_2 get() =
      LocalizedLabelKeys.type
}
