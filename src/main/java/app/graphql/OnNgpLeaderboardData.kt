/*
 * Holds a leaderboard's name, an optional totalPlayerEntries and an optional recurringState,
 * compared on all three. Hashing folds them in that order with a factor of 31, and null counts as
 * 0. toString labels the result OnNGPLeaderboard.
 */
package app.graphql

class OnNgpLeaderboardData(
  val name: String,
  val totalPlayerEntries: Int?,
  val recurringState: RecurringState?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnNgpLeaderboardData) return false
    if (name != other.name) return false
    if (totalPlayerEntries != other.totalPlayerEntries) return false
    if (recurringState != other.recurringState) return false
    return true
  }

  override fun hashCode(): Int {
    var hash = name.hashCode()
    hash = 31 * hash + (totalPlayerEntries?.hashCode() ?: 0)
    hash = 31 * hash + (recurringState?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String = "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries, recurringState=$recurringState)"
}
