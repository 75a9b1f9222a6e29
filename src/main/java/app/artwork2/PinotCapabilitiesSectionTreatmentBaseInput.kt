package app.artwork2

/**
 * Both fields take part in equals, hashCode and copy, as data class properties do.
 */
data class PinotCapabilitiesSectionTreatmentBaseInput(
    val capabilitiesByEntityTreatment: g5.c0_2.c_2,
    val maxTotalEntities: g5.c0_2.c_2
)
