package app.artwork2

/**
 * The path must be non-null, but an empty string is still accepted.
 */
data class PinotGamesSdkHomeRequestOptionsInput(
    val pageCapabilities: g5.c0_2.c_2,
    val path: String
)
