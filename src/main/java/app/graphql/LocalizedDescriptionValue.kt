/*
 * Wraps one optional string value and gives equality, hashing and a text form over it.
 */
package app.graphql

class LocalizedDescriptionValue(
  val `value`: String?
) {
  override fun toString(): String = buildString {
    // The text form uses the name LocalizedDescription1, not the class name.
    append("LocalizedDescription1(")
    append("value=")
    append(`value`)
    append(")")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalizedDescriptionValue) return false
    return `value` == other.`value`
  }

  override fun hashCode(): Int = `value`?.hashCode() ?: 0
}
