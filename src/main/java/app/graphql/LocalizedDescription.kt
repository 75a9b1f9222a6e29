/*
 * Wraps an optional description string, and toString prints the type as LocalizedDescription1.
 */
package app.graphql

data class LocalizedDescription(
    val value: String?,
) {
    override fun toString(): String = "LocalizedDescription1(value=$value)"
}
