/*
 * Holds an optional description for an authorization-code error, with equality and hashing on that
 * single field.
 */
package app.graphql

data class VendPlayerAuthorizationCodeError(
  val description: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.VendPlayerAuthorizationCodeError) return false
    if (description != other.description) return false
    return true
  }

  /**
   * A null description hashes to 0, consistent with equals treating two nulls as equal.
   */
  override fun hashCode(): Int = description?.hashCode() ?: 0

  override fun toString(): String = "OnNGPVendPlayerAuthorizationCodeError(description=$description)"
}
