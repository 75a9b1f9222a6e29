package app.artwork2

public object DefaultSettingsProviderI6 {
  /**
   * Returns LogoutFailureHolder.type, evaluated anew at every access to this property.
   */
  public val defaultSettings: g5.z_2 get() =
      LogoutFailureHolder.type
}
