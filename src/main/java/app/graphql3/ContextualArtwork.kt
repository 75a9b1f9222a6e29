/*
 * Wraps a single nullable Artwork and passes it through unchanged.
 */
package app.graphql3

public data class ContextualArtwork(
  public val artwork: Artwork?,
)
