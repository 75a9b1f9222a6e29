package app.artwork

import android.content.Context
import com.netflix.mediaclient.util.QualityLevel
import config.StringResolver
import g5.c0_2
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
            isMaskedMark = c0_2.c_2(true),
            locale = c0_2.c_2(Locale2.STILL),
        )
        // All three requests send the same format list, WEBP then JPG. Every dimension field
        // except widthPx gets c0_2.a_2.b.
        return ArtworkParams(
            type = c0_2.c_2(StringScalarB.STILL),
            numberOfImages = c0_2.a_2.b,
            format = c0_2.c_2(
                listOf(
                    StringWrapperF.WEBP,
                    StringWrapperF.JPG,
                ),
            ),
            dimension = c0_2.c_2(
                ArtworkDimension(
                    widthPx = c0_2.c_2(width),
                    heightPx = c0_2.a_2.b,
                    aspectRatio = c0_2.a_2.b,
                    canvasPaddingTopPx = c0_2.a_2.b,
                    canvasPaddingLeftPx = c0_2.a_2.b,
                    canvasPaddingRightPx = c0_2.a_2.b,
                ),
            ),
            imageFeatures = c0_2.c_2(stillFeatures),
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
            tags = c0_2.c_2(TagString.POSTER),
            artworkTag = c0_2.c_2(ArtworkTag.POSTER),
        )
        return ArtworkParams(
            type = c0_2.c_2(StringScalarB.POSTER),
            numberOfImages = c0_2.a_2.b,
            format = c0_2.c_2(
                listOf(
                    StringWrapperF.WEBP,
                    StringWrapperF.JPG,
                ),
            ),
            dimension = c0_2.c_2(
                ArtworkDimension(
                    widthPx = c0_2.c_2(width),
                    heightPx = c0_2.a_2.b,
                    aspectRatio = c0_2.a_2.b,
                    canvasPaddingTopPx = c0_2.a_2.b,
                    canvasPaddingLeftPx = c0_2.a_2.b,
                    canvasPaddingRightPx = c0_2.a_2.b,
                ),
            ),
            imageFeatures = c0_2.c_2(posterFeatures),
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
        // Unlike still and poster, imageFeatures gets c0_2.a_2.b rather than a built
        // ImageFeatures.
        return ArtworkParams(
            type = c0_2.c_2(StringScalarB.THUMBNAIL),
            numberOfImages = c0_2.a_2.b,
            format = c0_2.c_2(
                listOf(
                    StringWrapperF.WEBP,
                    StringWrapperF.JPG,
                ),
            ),
            dimension = c0_2.c_2(
                ArtworkDimension(
                    widthPx = c0_2.c_2(width),
                    heightPx = c0_2.a_2.b,
                    aspectRatio = c0_2.a_2.b,
                    canvasPaddingTopPx = c0_2.a_2.b,
                    canvasPaddingLeftPx = c0_2.a_2.b,
                    canvasPaddingRightPx = c0_2.a_2.b,
                ),
            ),
            imageFeatures = c0_2.a_2.b,
        )
    }
}
