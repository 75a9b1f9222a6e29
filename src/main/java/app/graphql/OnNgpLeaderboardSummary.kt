/*
 * Holds a leaderboard name and an optional TaggedEntity called moreEntries. Equality uses both
 * fields. A null moreEntries hashes as 0, so name "a" hashes to 97*31 = 3007.
 */
package app.graphql

class OnNgpLeaderboardSummary(
  val name: String,
  val moreEntries: TaggedEntity?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnNgpLeaderboardSummary) return false
    if (name != other.name) return false
    if (moreEntries != other.moreEntries) return false
    return true
  }

  override fun hashCode(): Int {
    var hash = name.hashCode()
    hash = 31 * hash + (moreEntries?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
}
