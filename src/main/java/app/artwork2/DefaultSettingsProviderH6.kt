package app.artwork2

public object DefaultSettingsProviderH6 {
  /**
   * Each access returns FriendsIdType.type, evaluated at the time of the call.
   */
  public val defaultSettings: g5.z_2 get() =
      FriendsIdType.type
}
