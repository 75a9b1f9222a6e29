package app.artwork2

public object DefaultSettingsProvider7 {
  /**
   * The getter reads DefaultSettingsHolder7.type on every access; nothing is cached here.
   */
  public val defaultSettings: g5.z_2
    get() = DefaultSettingsHolder7.type
}
