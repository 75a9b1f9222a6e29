/*
 * The Present type forces a wrapper, but the StringWrapperC list inside may be null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesEntityTreatmentBaseInput(
  public val canHandleEntityKinds: Optional.Present<List<StringWrapperC>?>,
)
