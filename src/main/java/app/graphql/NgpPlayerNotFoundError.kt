/*
 * Holds a GraphQL __typename, a required player id and an optional localized description; equality
 * and hashing cover all three fields in declaration order.
 */
package app.graphql

class NgpPlayerNotFoundError(
  internal val __typename: String,
  internal val playerId: String,
  internal val localizedDescription: WrappedString?
) {
  override fun toString(): String = buildString {
    append("OnNGPPlayerNotFoundError(")
    append("__typename=")
    append(__typename)
    append(", ")
    append("playerId=")
    append(playerId)
    append(", ")
    append("localizedDescription=")
    append(localizedDescription)
    append(")")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPlayerNotFoundError) return false
    return __typename == other.__typename && playerId == other.playerId &&
        localizedDescription == other.localizedDescription
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = result * 31 + playerId.hashCode()
    // A null description contributes 0 after the typename and player id hashes have been combined
    // with factor 31.
    result = result * 31 + (localizedDescription?.hashCode() ?: 0)
    return result
  }
}
