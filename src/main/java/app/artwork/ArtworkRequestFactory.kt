package app.artwork

import android.content.Context
import com.netflix.mediaclient.util.QualityLevel
import config.StringResolver
import com.apollographql.apollo3.api.Optional
import app.artwork2.ArtworkDimension
import app.artwork2.ArtworkParams
import schema.ArtworkTag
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
     * Typed as StringResolver, but every request method casts it back to ArtworkConfiguration; the
     * casts only hold because the constructor always assigns one.
     */
    val artworkConfig: StringResolver = artworkConfiguration

    /**
     * Creates artwork parameters for a still image.
     */
    fun stillImageRequest(): ArtworkParams {
        // Only the width varies with quality. An unrecognised level gets the LOW width, 110.
        val width = when ((artworkConfig as ArtworkConfiguration).quality) {
            QualityLevel.LOW -> 110
            QualityLevel.MEDIUM -> 150
            QualityLevel.HIGH -> 300
            else -> 110
        }
        // Stills set the masked-mark flag and the STILL locale but no tags; posters set tags
        // instead.
        val stillFeatures = ImageFeatures(
            isMaskedMark = Optional.Present(true),
            locale = Optional.Present(Locale2.STILL),
        )
        // All three requests send the same format list, WEBP then JPG. Every dimension field
        // except widthPx gets Optional.Absent.
        return ArtworkParams(
            type = Optional.Present(StringScalarB.STILL),
            numberOfImages = Optional.Absent,
            format = Optional.Present(
                listOf(
                    StringWrapperF.WEBP,
                    StringWrapperF.JPG,
                ),
            ),
            dimension = Optional.Present(
                ArtworkDimension(
                    widthPx = Optional.Present(width),
                    heightPx = Optional.Absent,
                    aspectRatio = Optional.Absent,
                    canvasPaddingTopPx = Optional.Absent,
                    canvasPaddingLeftPx = Optional.Absent,
                    canvasPaddingRightPx = Optional.Absent,
                ),
            ),
            imageFeatures = Optional.Present(stillFeatures),
        )
    }

    /**
     * Creates artwork parameters for a poster.
     */
    fun posterRequest(): ArtworkParams {
        // Poster widths are narrower than still widths at every level. An unrecognised level gets
        // 60.
        val width = when ((artworkConfig as ArtworkConfiguration).quality) {
            QualityLevel.LOW -> 60
            QualityLevel.MEDIUM -> 100
            QualityLevel.HIGH -> 240
            else -> 60
        }
        val posterFeatures = ImageFeatures(
            tags = Optional.Present(TagString.POSTER),
            artworkTag = Optional.Present(ArtworkTag.POSTER),
        )
        return ArtworkParams(
            type = Optional.Present(StringScalarB.POSTER),
            numberOfImages = Optional.Absent,
            format = Optional.Present(
                listOf(
                    StringWrapperF.WEBP,
                    StringWrapperF.JPG,
                ),
            ),
            dimension = Optional.Present(
                ArtworkDimension(
                    widthPx = Optional.Present(width),
                    heightPx = Optional.Absent,
                    aspectRatio = Optional.Absent,
                    canvasPaddingTopPx = Optional.Absent,
                    canvasPaddingLeftPx = Optional.Absent,
                    canvasPaddingRightPx = Optional.Absent,
                ),
            ),
            imageFeatures = Optional.Present(posterFeatures),
        )
    }

    /**
     * Creates artwork parameters for a thumbnail.
     */
    fun thumbnailRequest(): ArtworkParams {
        // An unrecognised quality falls back to the HIGH width (300) here, whereas still and
        // poster fall back to their LOW widths.
        val width = when ((artworkConfig as ArtworkConfiguration).quality) {
            QualityLevel.LOW -> 100
            QualityLevel.MEDIUM -> 150
            QualityLevel.HIGH -> 300
            else -> 300
        }
        // Unlike still and poster, imageFeatures gets Optional.Absent rather than a built
        // ImageFeatures.
        return ArtworkParams(
            type = Optional.Present(StringScalarB.THUMBNAIL),
            numberOfImages = Optional.Absent,
            format = Optional.Present(
                listOf(
                    StringWrapperF.WEBP,
                    StringWrapperF.JPG,
                ),
            ),
            dimension = Optional.Present(
                ArtworkDimension(
                    widthPx = Optional.Present(width),
                    heightPx = Optional.Absent,
                    aspectRatio = Optional.Absent,
                    canvasPaddingTopPx = Optional.Absent,
                    canvasPaddingLeftPx = Optional.Absent,
                    canvasPaddingRightPx = Optional.Absent,
                ),
            ),
            imageFeatures = Optional.Absent,
        )
    }
}
