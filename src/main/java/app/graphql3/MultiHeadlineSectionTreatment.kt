/*
 * Holds a section's id, optional headlines, orientation metadata and banner, and implements t_2.
 * @JvmField exposes each property to Java as a plain field.
 */
package app.graphql3

import g5.t_2

public data class MultiHeadlineSectionTreatment(
  @JvmField
  public val id: String,
  @JvmField
  public val headline: String?,
  @JvmField
  public val subHeadline: String?,
  @JvmField
  public val orientationMetadata: List<OrientationMetadatum?>?,
  @JvmField
  public val banner: ItemWrapper?,
) : t_2 {
  /**
   * The label printed here is "PinotMultiHeadlineSectionTreatment", not this class's own name.
   */
  override fun toString(): String =
      "PinotMultiHeadlineSectionTreatment(id=" + id + ", headline=" + headline + ", subHeadline=" + subHeadline +
          ", orientationMetadata=" + orientationMetadata + ", banner=" + banner + ")"
}
