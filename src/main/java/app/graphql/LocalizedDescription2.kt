/*
 * Wraps an optional localized description string; two instances are equal when their strings are
 * equal, both null included.
 */
package app.graphql

class LocalizedDescription2(
  val value: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalizedDescription2) return false

    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int = value?.hashCode() ?: 0

  override fun toString(): String = "LocalizedDescription(value=$value)"
}
