/*
 * Carries token, error and durationMs, each an Optional that may be absent.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional as Artwork

data class AcquisitionRecaptchaResult(
    val token: Artwork<String?>,
    val error: Artwork<String?>,
    val durationMs: Artwork<Int?>,
)
