/*
 * Models one result of marking an unlocked achievement as read. __typename is required, and there
 * are three nullable outcome fields. Equality, hashing and text all cover every field.
 */
package app.graphql

data class AchievementUnlockedMarkAsRead(
  val __typename: String,
  val onMarkAsReadSuccess: MarkAsReadSuccess?,
  val onUnknownAchievementError: AchievementMessage?,
  val onAchievementLockedError: AchievementMessage?
) {
  /**
   * Equal only when __typename and all three outcome fields match pairwise. Null matches only
   * null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.AchievementUnlockedMarkAsRead) return false
    if (__typename != other.__typename) return false
    if (onMarkAsReadSuccess != other.onMarkAsReadSuccess) return false
    if (onUnknownAchievementError != other.onUnknownAchievementError) return false
    if (onAchievementLockedError != other.onAchievementLockedError) return false
    return true
  }

  /**
   * Each null outcome adds 0 before the next multiply by 31. For example, if only
   * onMarkAsReadSuccess is set, the result is (__typename.hashCode() * 31 + its hash) * 961.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onMarkAsReadSuccess?.hashCode() ?: 0)
    result = 31 * result + (onUnknownAchievementError?.hashCode() ?: 0)
    result = 31 * result + (onAchievementLockedError?.hashCode() ?: 0)
    return result
  }

  /**
   * The text uses NGP-prefixed labels that differ from the Kotlin property names.
   */
  override fun toString(): String =
      "NgpAchievement_unlockedMarkAsRead(__typename=$__typename, onNGPAchievement_MarkAsReadSuccess=$onMarkAsReadSuccess, onNGPAchievement_UnknownAchievementError=$onUnknownAchievementError, onNGPAchievement_AchievementLockedError=$onAchievementLockedError)"
}
