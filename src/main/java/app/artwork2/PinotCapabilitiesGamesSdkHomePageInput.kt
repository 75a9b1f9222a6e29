/*
 * Wraps a page base input whose Optional is always Present, possibly holding null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional as Artwork

data class PinotCapabilitiesGamesSdkHomePageInput(
    val base: Artwork.Present<PinotCapabilitiesPageBaseInput?>,
)
