/*
 * Wraps one base page input that must be Optional.Present, possibly holding null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesGamesSdkPageInput(
    val base: Optional.Present<PinotCapabilitiesPageBaseInput?>,
)
