package app.artwork

import com.netflix.mediaclient.util.QualityLevel
import config.StringResolver

/**
 * Holds configuration settings for Artwork, such as quality.
 */
internal class ArtworkConfiguration(val quality: QualityLevel) : StringResolver
