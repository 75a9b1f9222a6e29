package app.artwork2

public object DefaultSettingsProviderI8 {
  /**
   * Forwards every read to LocalizedHeadingKeys.type without holding a copy.
   */
  public val defaultSettings: g5.z_2 get() =
      LocalizedHeadingKeys.type
}
