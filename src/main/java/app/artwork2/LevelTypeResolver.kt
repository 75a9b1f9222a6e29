/*
 * Scans StringWrapperB entries for the first matching rawValue, falling back to UNRECOGNIZED.
 */
package app.artwork2

public object LevelTypeResolver {
  public fun fromString(s: String): StringWrapperB = StringWrapperB.values().find {
    it.rawValue == s
  } ?: StringWrapperB.UNRECOGNIZED
}
