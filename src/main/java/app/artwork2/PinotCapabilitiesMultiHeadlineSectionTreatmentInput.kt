package app.artwork2

import com.apollographql.apollo3.api.Optional

/**
 * Here base is Optional, not the Optional.Present used by the carousel input.
 */
data class PinotCapabilitiesMultiHeadlineSectionTreatmentInput(
    val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?>
)
