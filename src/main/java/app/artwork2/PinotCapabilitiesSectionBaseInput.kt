package app.artwork2

/**
 * As a data class, equality depends solely on capabilitiesBySectionTreatment.
 */
public data class PinotCapabilitiesSectionBaseInput(
  public val capabilitiesBySectionTreatment: g5.c0_2.c_2,
)
