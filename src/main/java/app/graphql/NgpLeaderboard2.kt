/*
 * Pairs a required name with optional player-centric entries; equality and hashing use both
 * fields.
 */
package app.graphql

class NgpLeaderboard2(
  val name: String,
  val playerCentricEntries: PlayerCentricEntries?
) {
  override fun toString(): String = buildString {
    append("OnNGPLeaderboard(")
    append("name=")
    append(name)
    append(", ")
    append("playerCentricEntries=")
    append(playerCentricEntries)
    append(")")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLeaderboard2) return false
    return name == other.name && playerCentricEntries == other.playerCentricEntries
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // Missing entries add 0, so two instances with the same name and no entries are equal and hash
    // alike.
    result = result * 31 + (playerCentricEntries?.hashCode() ?: 0)
    return result
  }
}
