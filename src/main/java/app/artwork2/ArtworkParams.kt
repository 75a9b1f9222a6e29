/*
 * Bundles type, format or formats list, dimension and features; each Optional, so absent differs
 * from null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional as Artwork

data class ArtworkParams(
    val artworkType: Artwork<StringScalarB?>,
    val format: Artwork<StringWrapperF?>,
    val formats: Artwork<List<StringWrapperF>?>,
    val dimension: Artwork<ArtworkDimension?>,
    val features: Artwork<ImageFeatures?>,
)
