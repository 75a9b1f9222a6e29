package app.artwork2

public object DefaultSettingsProviderJ5 {
  /**
   * Reads UpiSetHandleSuccessHolder.type on every access rather than caching it.
   */
  public val defaultSettings: g5.z_2 get() =
      UpiSetHandleSuccessHolder.type
}
