/*
 * Carousel section input whose base must be Optional.Present, though the wrapped value may be
 * null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesCarouselSectionInput(
    val base: Optional.Present<OptionalCountryInput?>
)
