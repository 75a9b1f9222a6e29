package app.artwork2

/**
 * All four fields share one type; use named arguments so positional calls cannot swap them.
 */
public data class PinotCapabilitiesPageBaseInput(
  public val capabilitiesBySection: g5.c0_2,
  public val maxTotalSections: g5.c0_2,
  public val viewportWidthInBoxshots: g5.c0_2,
  public val canSupportForcedRefresh: g5.c0_2,
)
