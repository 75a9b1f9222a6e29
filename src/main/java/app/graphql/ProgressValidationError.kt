/*
 * Progress validation error carrying an optional description; equality and hash depend only on
 * that text, with null hashing to 0.
 */
package app.graphql

class ProgressValidationError(
  val description: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressValidationError) return false

    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int = description?.hashCode() ?: 0

  override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
}
