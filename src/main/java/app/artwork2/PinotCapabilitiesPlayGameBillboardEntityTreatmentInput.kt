package app.artwork2

import api.Artwork

/**
 * Both fields must be Artwork.Present, and equality compares base and capabilitiesByButton.
 */
data class PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(
    val base: Artwork.Present,
    val capabilitiesByButton: Artwork.Present,
)
