/*
 * Request options pairing a non-null path with Present, possibly null, page capabilities.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

data class PinotGamesSdkHomeRequestOptionsInput(
    val pageCapabilities: Optional.Present<PinotCapabilitiesGamesSdkHomePageInput?>,
    val path: String
)
