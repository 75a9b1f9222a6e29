/*
 * Wraps one optional string value that toString prints.
 */
package app.graphql

data class LocalizedString(
    val value: String?
) {
    override fun toString(): String = "LocalizedString1(value=" + value + ')'
}
