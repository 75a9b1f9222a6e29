/*
 * Groups four Apollo Optional fields; each may be Absent, or Present holding a value or null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesPageBaseInput(
  public val capabilitiesBySection: Optional<PinotCapabilitiesBySectionInput?>,
  public val maxTotalSections: Optional<Int?>,
  public val viewportWidthInBoxshots: Optional<Int?>,
  public val canSupportForcedRefresh: Optional<Boolean?>,
)
