/*
 * Pairs base and capabilitiesByButton inputs; both are Optional.Present, whose contents may be
 * null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional as Artwork

data class PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(
    val base: Artwork.Present<OptionalItemInput?>,
    val capabilitiesByButton: Artwork.Present<PinotCapabilitiesByButtonInput?>,
)
