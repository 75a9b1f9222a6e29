package app.artwork2

public object DefaultSettingsProvider38 {
  /**
   * The getter forwards to LocalizedTitleKeys.type on each read, without caching.
   */
  public val defaultSettings: g5.z_2 get() =
      LocalizedTitleKeys.type
}
