package app.artwork2

import api.Artwork

/**
 * The token, error and duration are all Artwork values, compared field by field for equality.
 */
data class AcquisitionRecaptchaResult(
    val token: Artwork,
    val error: Artwork,
    val durationMs: Artwork,
)
