/*
 * Models one result of an achievement unlock. __typename is required, and each of the three
 * outcome fields is nullable. Equality, hashing and the text form all use every one of the four
 * fields.
 */
package app.graphql

data class AchievementUnlock(
  val __typename: String,
  val onUnlockSuccess: UnlockAchievementInput?,
  val onUnknownAchievementError: AchievementMessage?,
  val onArchivedAchievementError: AchievementMessage?
) {
  /**
   * Two values are equal only when __typename and all three outcome fields match. A null field
   * matches only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.AchievementUnlock) return false
    if (__typename != other.__typename) return false
    if (onUnlockSuccess != other.onUnlockSuccess) return false
    if (onUnknownAchievementError != other.onUnknownAchievementError) return false
    if (onArchivedAchievementError != other.onArchivedAchievementError) return false
    return true
  }

  /**
   * Uses the usual 31-multiplier fold, and a null field adds 0. With all three outcome fields
   * null, the result is __typename.hashCode() times 29791 (31 cubed), and Int overflow wraps.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onUnlockSuccess?.hashCode() ?: 0)
    result = 31 * result + (onUnknownAchievementError?.hashCode() ?: 0)
    result = 31 * result + (onArchivedAchievementError?.hashCode() ?: 0)
    return result
  }

  /**
   * The printed labels use NGP-prefixed names, not the property names, so log searches must use
   * the printed labels.
   */
  override fun toString(): String =
      "NgpAchievement_unlock(__typename=$__typename, onNGPAchievement_UnlockSuccess=$onUnlockSuccess, onNGPAchievement_UnknownAchievementError=$onUnknownAchievementError, onNGPAchievement_ArchivedAchievementError=$onArchivedAchievementError)"
}
