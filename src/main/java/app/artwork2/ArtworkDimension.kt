/*
 * Groups width, height and their match, variance and scale settings; each is Optional, so absent
 * differs from null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional as Artwork

data class ArtworkDimension(
    val width: Artwork<Int?>,
    val height: Artwork<Int?>,
    val matchStrategy: Artwork<ArtworkMatch?>,
    val widthVariance: Artwork<ArtworkVariance?>,
    val heightVariance: Artwork<ArtworkVariance?>,
    val scaleStrategy: Artwork<ArtworkScale?>,
)
