/*
 * Holds one optional string, printed under the label LocalizedDescription without the trailing
 * digit.
 */
package app.graphql

data class LocalizedDescription3(
    val value: String?
) {
    override fun toString(): String = "LocalizedDescription(value=$value)"
}
