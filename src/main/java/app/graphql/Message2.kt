/*
 * Wraps one nullable string, and toString prints null when the value is absent.
 */
package app.graphql

data class Message2(val value:  String?) {
  override fun toString(): String = "Message(value=${value})"
}
