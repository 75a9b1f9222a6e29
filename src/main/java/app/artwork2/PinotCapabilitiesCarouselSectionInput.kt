package app.artwork2

/**
 * The single base field decides equality, hashing and copy for this input.
 */
data class PinotCapabilitiesCarouselSectionInput(
    val base: g5.c0_2.c_2
)
