/*
 * Holds a GraphQL-style pair of a type name and an achievement status, with value equality over
 * both fields, so entries with equal fields compare and hash alike.
 */
package app.graphql3

class AchievementEntry2(
  val __typename: String,
  val achievementStatus: StatWrapper,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementEntry2) return false
    if (__typename != other.__typename) return false
    if (achievementStatus != other.achievementStatus) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + achievementStatus.hashCode()
    return result
  }

  /**
   * The string form uses the label Status rather than the class name, so logs show that prefix.
   */
  override fun toString(): String =
    "Status(__typename=${__typename}, achievementStatus=$achievementStatus)"
}
