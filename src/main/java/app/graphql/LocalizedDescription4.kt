/*
 * Carries a GraphQL __typename alongside required localized string fields, with equality and
 * hashing over both fields in declaration order.
 */
package app.graphql

import app.graphql3.KeyValueData

class LocalizedDescription4(
  internal val __typename: String,
  internal val localizedStringFields: KeyValueData
) {
  override fun toString(): String = buildString {
    // The printed name drops the trailing digit, so logs show LocalizedDescription(...) for this
    // class.
    append("LocalizedDescription(")
    append("__typename=")
    append(__typename)
    append(", ")
    append("localizedStringFields=")
    append(localizedStringFields)
    append(")")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalizedDescription4) return false
    return __typename == other.__typename && localizedStringFields == other.localizedStringFields
  }

  /**
   * Both fields are non-null, so their hashes are combined without null checks.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = result * 31 + localizedStringFields.hashCode()
    return result
  }
}
