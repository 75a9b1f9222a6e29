package app.artwork2

import api.Artwork

/**
 * Both format and formats are kept, and equality compares all five fields.
 */
data class ArtworkParams(
    val artworkType: Artwork,
    val format: Artwork,
    val formats: Artwork,
    val dimension: Artwork,
    val features: Artwork,
)
