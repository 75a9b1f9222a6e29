/*
 * Wraps one nullable string, and toString prints it under the name LocalizedString.
 */
package app.graphql

data class LocalizedString2(
  val value: String?
) {
  override fun toString(): String {
    return "LocalizedString(value=$value)"
  }
}
