package app.artwork2

/**
 * Single-field data class: equals, hashCode and copy depend only on this field.
 */
public data class PinotCapabilitiesEntityTreatmentBaseInput(
  public val canHandleEntityKinds: g5.c0_2.c_2,
)
