package app.artwork2

public object DefaultSettingsProviderA {
  /**
   * Each access returns DefaultSettingsHolderA.type directly; no state is held here.
   */
  public val defaultSettings: g5.z_2
    get() = DefaultSettingsHolderA.type
}
