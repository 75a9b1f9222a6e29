/*
 * Holds one optional artwork URL, which toString labels as Artwork rather than Artwork3.
 */
package app.graphql3

data class Artwork3(
  val url: String?
) {
  override fun toString(): String = "Artwork(url=" + url + ")"
}
