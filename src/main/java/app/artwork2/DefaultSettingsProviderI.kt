package app.artwork2

public object DefaultSettingsProviderI {
  /**
   * The getter returns LocalizedStatusKeys.key on each access; nothing is stored here.
   */
  public val defaultSettings: g5.z_2 get() =
      LocalizedStatusKeys.key
}
