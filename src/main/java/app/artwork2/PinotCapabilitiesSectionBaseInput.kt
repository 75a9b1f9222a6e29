/*
 * Requires a Present wrapper for the section-treatment capabilities, though its value may be null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesSectionBaseInput(
  public val capabilitiesBySectionTreatment: Optional.Present<PinotCapabilitiesBySectionTreatmentInput?>,
)
