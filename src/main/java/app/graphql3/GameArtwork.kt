package app.graphql3

class GameArtwork(
  val artwork: Artwork2?,
) : g5.t_2 {
  /** The artwork, under the name that the game details page reads for the game's logo. */
  val logo: Artwork2? get() = artwork

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameArtwork) return false
    if (artwork != other.artwork) return false

    return true
  }

  /**
   * A null artwork hashes to 0, matching equals for two null artworks.
   */
  override fun hashCode(): Int = artwork?.hashCode() ?: 0

  override fun toString(): String = "GameArtwork(artwork=$artwork)"
}
