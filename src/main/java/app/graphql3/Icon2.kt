/*
 * Holds an optional ImageUrl; toString labels the class Icon, not Icon2.
 */
package app.graphql3

data class Icon2(
  val image: ImageUrl?,
) {
  override fun toString(): String = "Icon(image=$image)"
}
