/*
 * Pairs a required entity id with optional artwork, giving value equality, a matching hash and a
 * readable text form.
 */
package app.graphql

class GlobalAsset(val unifiedEntityId: String, val artwork: Artwork?) {
  override fun toString(): String = buildString {
    append("GlobalAsset(")
    append("unifiedEntityId=")
    append(unifiedEntityId)
    append(", ")
    append("artwork=")
    append(artwork)
    append(")")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GlobalAsset) return false
    return unifiedEntityId == other.unifiedEntityId && artwork == other.artwork
  }

  override fun hashCode(): Int {
    var result = unifiedEntityId.hashCode()
    // The id's hash is multiplied by 31 before the artwork's hash is added; a null artwork adds 0,
    // so the id alone then decides the hash.
    result = result * 31 + (artwork?.hashCode() ?: 0)
    return result
  }
}
