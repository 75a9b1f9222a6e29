package app.artwork2

import api.Artwork

/**
 * Every dimension setting is an Artwork, so equality and copy cover all six fields.
 */
data class ArtworkDimension(
    val width: Artwork,
    val height: Artwork,
    val matchStrategy: Artwork,
    val widthVariance: Artwork,
    val heightVariance: Artwork,
    val scaleStrategy: Artwork,
)
