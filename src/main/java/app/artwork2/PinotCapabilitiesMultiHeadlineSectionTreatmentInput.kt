package app.artwork2

/**
 * Here base is g5.c0_2, not the g5.c0_2.c_2 used by the carousel input.
 */
data class PinotCapabilitiesMultiHeadlineSectionTreatmentInput(
    val base: g5.c0_2
)
