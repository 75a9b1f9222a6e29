/*
 * Holds an optional icon, and toString prints it under the name ContextualArtwork.
 */
package app.graphql3

data class ContextualArtwork3(
  val icon: Icon?,
) {
  override fun toString(): String = "ContextualArtwork(icon=$icon)"
}
