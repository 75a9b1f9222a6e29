package app.artwork2

public object DefaultSettingsProviderH4 {
  /**
   * The value comes from LocalizedHintKeys.type, evaluated again on each read.
   */
  public val defaultSettings: g5.z_2 get() =
      LocalizedHintKeys.type
}
