package app.artwork

import com.netflix.mediaclient.util.QualityLevel
import app.payload.StringResolver

/**
 * Holds configuration settings for Artwork, such as quality.
 */
internal class ArtworkConfiguration(val quality: QualityLevel) : StringResolver
