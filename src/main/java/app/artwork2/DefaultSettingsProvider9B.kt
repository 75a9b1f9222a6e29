package app.artwork2

public object DefaultSettingsProvider9B {
  /**
   * The getter delegates to SlotConflictErrorHolder.type every time it is read.
   */
  public val defaultSettings: g5.z_2 get() =
      SlotConflictErrorHolder.type
}
