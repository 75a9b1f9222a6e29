package app.artwork2

/**
 * Two instances are equal exactly when their base values are equal.
 */
public data class PinotCapabilitiesSingleItemSectionInput(
  public val base: g5.c0_2.c_2,
)
