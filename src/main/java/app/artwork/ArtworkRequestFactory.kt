/*
 * Builds Apollo request parameters for three kinds of artwork (still, poster and thumbnail) from
 * the quality level in the configuration passed in. Each builder first maps the quality to a pixel
 * width. It then fills an ArtworkParams with its artwork type, the WEBP/JPG format list, a
 * dimension that carries only that width, and its own features block. The builders share no
 * mutable state, so they can be called in any order and as often as needed.
 */
package app.artwork

import android.content.Context
import com.netflix.mediaclient.util.QualityLevel
import app.payload.StringResolver
import com.apollographql.apollo3.api.Optional
import app.artwork2.ArtworkDimension
import app.artwork2.ArtworkParams
import app.artwork2.ImageFeatures
import app.artwork2.Locale2
import app.artwork2.StringScalarB
import app.artwork2.StringWrapperF
import app.artwork2.TagString

/**
 * Factory for creating Artwork request parameters.
 */
internal class ArtworkRequestFactory(
    artworkConfiguration: ArtworkConfiguration,
    context: Context,
) {
    /**
     * Typed as StringResolver, but the constructor only ever assigns an ArtworkConfiguration to
     * it, so the casts in each builder succeed; the quality is read again on every call rather
     * than cached.
     */
    val artworkConfig: StringResolver = artworkConfiguration

    /**
     * Creates artwork parameters for a still image.
     */
    fun stillImageRequest(): ArtworkParams {
        // Quality-to-width map for stills: MEDIUM gives 150. Any level not listed falls to the
        // else branch and gets 110, the LOW width. Height stays absent, so only the width
        // constrains the image.
        val width = when ((artworkConfig as ArtworkConfiguration).quality) {
            QualityLevel.LOW -> 110
            QualityLevel.MEDIUM -> 150
            QualityLevel.HIGH -> 300
            else -> 110
        }
        // Stills are unbranded and fall back to the STILL strategy but set no tone; posters set the
        // tone instead.
        val stillFeatures = ImageFeatures(
            boxartForceUnbranded = Optional.Present(true),
            fallbackStrategy = Optional.Present(Locale2.STILL),
        )
        // All three requests send the same format list, WEBP then JPG. Every dimension field
        // except width gets Optional.Absent.
        return ArtworkParams(
            artworkType = Optional.Present(StringScalarB.STILL),
            format = Optional.Absent,
            formats = Optional.Present(
                listOf(
                    StringWrapperF.WEBP,
                    StringWrapperF.JPG,
                ),
            ),
            dimension = Optional.Present(
                ArtworkDimension(
                    width = Optional.Present(width),
                    height = Optional.Absent,
                    matchStrategy = Optional.Absent,
                    widthVariance = Optional.Absent,
                    heightVariance = Optional.Absent,
                    scaleStrategy = Optional.Absent,
                ),
            ),
            features = Optional.Present(stillFeatures),
        )
    }

    /**
     * Creates artwork parameters for a poster.
     */
    fun posterRequest(): ArtworkParams {
        // Posters get smaller widths than stills at every level: LOW gives 60, MEDIUM 100 and HIGH
        // 240. An unlisted level gets 60.
        val width = when ((artworkConfig as ArtworkConfiguration).quality) {
            QualityLevel.LOW -> 60
            QualityLevel.MEDIUM -> 100
            QualityLevel.HIGH -> 240
            else -> 60
        }
        // Only tone is passed, so every other ImageFeatures field takes its constructor default.
        val posterFeatures = ImageFeatures(
            tone = Optional.Present(TagString.POSTER),
        )
        // Apart from the artwork type, the width and the features, this request matches the still
        // request field for field.
        return ArtworkParams(
            artworkType = Optional.Present(StringScalarB.POSTER),
            format = Optional.Absent,
            formats = Optional.Present(
                listOf(
                    StringWrapperF.WEBP,
                    StringWrapperF.JPG,
                ),
            ),
            dimension = Optional.Present(
                ArtworkDimension(
                    width = Optional.Present(width),
                    height = Optional.Absent,
                    matchStrategy = Optional.Absent,
                    widthVariance = Optional.Absent,
                    heightVariance = Optional.Absent,
                    scaleStrategy = Optional.Absent,
                ),
            ),
            features = Optional.Present(posterFeatures),
        )
    }

    /**
     * Creates artwork parameters for a thumbnail.
     */
    fun thumbnailRequest(): ArtworkParams {
        // Unlike the other two builders, an unlisted quality level here falls back to 300, the
        // HIGH width, not the LOW one. For example, MEDIUM gives 150 and LOW gives 100.
        val width = when ((artworkConfig as ArtworkConfiguration).quality) {
            QualityLevel.LOW -> 100
            QualityLevel.MEDIUM -> 150
            QualityLevel.HIGH -> 300
            else -> 300
        }
        // Unlike still and poster, features gets Optional.Absent rather than a built
        // ImageFeatures.
        return ArtworkParams(
            artworkType = Optional.Present(StringScalarB.THUMBNAIL),
            format = Optional.Absent,
            formats = Optional.Present(
                listOf(
                    StringWrapperF.WEBP,
                    StringWrapperF.JPG,
                ),
            ),
            dimension = Optional.Present(
                ArtworkDimension(
                    width = Optional.Present(width),
                    height = Optional.Absent,
                    matchStrategy = Optional.Absent,
                    widthVariance = Optional.Absent,
                    heightVariance = Optional.Absent,
                    scaleStrategy = Optional.Absent,
                ),
            ),
            features = Optional.Absent,
        )
    }
}
