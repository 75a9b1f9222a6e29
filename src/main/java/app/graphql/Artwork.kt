/*
 * Holds an optional artwork URL that toString prints as is.
 */
package app.graphql

data class Artwork(
    val url: String?
) {
    override fun toString(): String = "Artwork(url=" + url + ')'
}
