/*
 * Holds an optional image key and URL, both shown by toString.
 */
package app.graphql3

public data class Artwork2(
  val key: String?,
  val url: String?,
) {
  override fun toString(): String = "Artwork(key=$key, url=$url)"
}
