package app.artwork2

public object DefaultSettingsProvider8 {
  /**
   * Evaluated on each access, so it always reflects DefaultSettingsHolder8.key.
   */
  public val defaultSettings: g5.z_2
    get() = DefaultSettingsHolder8.key
}
