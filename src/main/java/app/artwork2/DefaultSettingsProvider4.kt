package app.artwork2

public object DefaultSettingsProvider4 {
  /**
   * Returns ArchivedAchievementErrorHolder.type, re-read on every access to this property.
   */
  public val defaultSettings: g5.z_2
    get() = ArchivedAchievementErrorHolder.type
}
