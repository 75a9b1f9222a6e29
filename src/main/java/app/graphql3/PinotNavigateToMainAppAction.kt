/*
 * Wraps a single type name as a value object: two instances are equal exactly when their names are
 * equal, and the hash is the name's hash.
 */
package app.graphql3

data class PinotNavigateToMainAppAction(
  val typename: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotNavigateToMainAppAction) return false
    if (typename != other.typename) return false
    return true
  }

  override fun hashCode(): Int = typename.hashCode()

  override fun toString(): String = buildString {
    append("OnPinotNavigateToNetflixAppAction(")
    append("__typename=")
    append(typename)
    append(')')
  }
}
