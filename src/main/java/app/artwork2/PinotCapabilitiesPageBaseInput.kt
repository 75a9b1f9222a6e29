package app.artwork2

import com.apollographql.apollo3.api.Optional

/**
 * All four fields share one type; use named arguments so positional calls cannot swap them.
 */
public data class PinotCapabilitiesPageBaseInput(
  public val capabilitiesBySection: Optional,
  public val maxTotalSections: Optional,
  public val viewportWidthInBoxshots: Optional,
  public val canSupportForcedRefresh: Optional,
)
