/*
 * Success result of marking an achievement as read, with an idempotent key and an untyped readAt
 * value.
 */
package app.graphql

data class MarkAsReadSuccess (
  val achievementName: String,
  val idempotentKey: String,
  val readAt: Any
) {
  /**
   * Because readAt is typed Any, its own toString decides how it prints.
   */
  override fun toString(): String {
    return "OnNGPAchievement_MarkAsReadSuccess(achievementName=" + achievementName + ", idempotentKey=" + idempotentKey +
      ", readAt=" + readAt + ")"
  }
}
