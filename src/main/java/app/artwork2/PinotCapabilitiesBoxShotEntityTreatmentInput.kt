package app.artwork2

import g5.c0_2

/**
 * Data class, so equals, hashCode and copy depend only on base.
 */
public data class PinotCapabilitiesBoxShotEntityTreatmentInput(
    val base: c0_2.c_2,
)
