/*
 * Pairs a typename with an optional NamedValue, and compares and hashes by both. A null
 * onNgpLeaderboard hashes as 0, so typename "a" gives 97*31 = 3007.
 */
package app.graphql

class NgpLeaderboardNode(
  val typename: String,
  val onNgpLeaderboard: NamedValue?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLeaderboardNode) return false
    if (typename != other.typename) return false
    if (onNgpLeaderboard != other.onNgpLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    var hash = typename.hashCode()
    hash = 31 * hash + (onNgpLeaderboard?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String = "NgpLeaderboard(__typename=$typename, onNGPLeaderboard=$onNgpLeaderboard)"
}
