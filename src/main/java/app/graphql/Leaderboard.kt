/*
 * Holds a leaderboard's name and its optional top entries. Equality and hashing use both fields.
 */
package app.graphql

data class Leaderboard(
  val name: String,
  val topEntries: TopEntries?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.Leaderboard) return false
    if (name != other.name) return false
    if (topEntries != other.topEntries) return false
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // A null topEntries adds 0, so the hash is then just 31 * name.hashCode().
    result = 31 * result + (topEntries?.hashCode() ?: 0)
    return result
  }

  /**
   * Logs show the label OnNGPLeaderboard, not Leaderboard.
   */
  override fun toString(): String = "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
}
