/*
 * Holds an optional vertical artwork image, and toString prints it under the label
 * ContextualArtwork.
 */
package app.graphql3

data class ContextualArtwork2 (
  val verticalArtwork: KeyedImage?
) {
  override fun toString(): String = "ContextualArtwork(verticalArtwork=$verticalArtwork)"
}
