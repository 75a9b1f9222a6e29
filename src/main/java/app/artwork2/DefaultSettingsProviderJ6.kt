package app.artwork2

public object DefaultSettingsProviderJ6 {
  /**
   * Each read delegates to PoolExhaustedErrorHolder.type at the time of the call.
   */
  public val defaultSettings: g5.z_2
    get() = PoolExhaustedErrorHolder.type
}
