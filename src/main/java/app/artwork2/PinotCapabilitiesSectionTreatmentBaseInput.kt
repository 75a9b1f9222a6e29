/*
 * Both fields are typed Optional.Present, so each must be supplied explicitly, null allowed.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesSectionTreatmentBaseInput(
    val capabilitiesByEntityTreatment: Optional.Present<PinotCapabilitiesByEntityTreatmentInput?>,
    val maxTotalEntities: Optional.Present<Int?>
)
