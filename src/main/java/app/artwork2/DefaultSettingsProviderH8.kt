package app.artwork2

public object DefaultSettingsProviderH8 {
  /**
   * This property reads ProgressSlotHolder.type on every access instead of storing it.
   */
  public val defaultSettings: g5.z_2
    get() = ProgressSlotHolder.type
}
