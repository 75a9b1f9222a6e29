package app.artwork2

public object DefaultSettingsProvider9 {
  /**
   * Delegates on every read to DefaultSettingsHolder9.type, with no local copy.
   */
  public val defaultSettings: g5.z_2
    get() = DefaultSettingsHolder9.type
}
