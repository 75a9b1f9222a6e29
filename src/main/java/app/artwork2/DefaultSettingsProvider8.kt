package app.artwork2

public object DefaultSettingsProvider8 {
  /**
   * Evaluated on each access, so it always reflects DefaultSettingsHolder8.type.
   */
  public val defaultSettings: g5.z_2
    get() = DefaultSettingsHolder8.type
}
