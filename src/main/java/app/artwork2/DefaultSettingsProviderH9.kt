package app.artwork2

public object DefaultSettingsProviderH9 {
  /**
   * The getter forwards to SsoLoginSuccessHolder.type on each read, so nothing is cached.
   */
  public val defaultSettings: g5.z_2 get() =
      SsoLoginSuccessHolder.type
}
