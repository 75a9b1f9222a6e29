package app.artwork2

public object DefaultSettingsProviderI {
  /**
   * The getter returns LocalizedStatusKeys.type on each access; nothing is stored here.
   */
  public val defaultSettings: g5.z_2 get() =
      LocalizedStatusKeys.type
}
